/*
 * Event object holding one path string, set at construction.
 */
package com.cynemex.ai15.entity;

public class EventStrImgInput {
    public String path;

    public EventStrImgInput(String path) {
        this.path = path;
    }
}
