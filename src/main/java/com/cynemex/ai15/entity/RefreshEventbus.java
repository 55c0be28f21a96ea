package com.cynemex.ai15.entity;

/** EventBus event; tag 1000 means the current custom chat was saved. */
public class RefreshEventbus {
    public int tag;

    public RefreshEventbus(int tag) {
        this.tag = tag;
    }
}
