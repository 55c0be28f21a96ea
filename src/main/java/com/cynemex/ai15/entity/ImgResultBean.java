/*
 * Plain result holder: task id, return code and message, plus two description strings.
 */
package com.cynemex.ai15.entity;

public class ImgResultBean {
    public String task_id;

    public int ret_code;

    public String ret_msg;

    public String description;

    public String description_to_llm;
}
