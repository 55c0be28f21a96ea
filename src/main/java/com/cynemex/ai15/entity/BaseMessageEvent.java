/*
 * Generic event carrying a success flag, a result string and a typed response.
 */
package com.cynemex.ai15.entity;

import com.cynemex.ai15.net.DataResponse;

public class BaseMessageEvent<T> {
    public boolean success;
    public String result;
    public DataResponse<T> response;
}
