/*
 * Event object that carries a single path string to its receivers.
 */
package com.cynemex.ai15.entity;

public class EventRefresh {
    public String path;

    public EventRefresh(String path) {
        this.path = path;
    }
}
