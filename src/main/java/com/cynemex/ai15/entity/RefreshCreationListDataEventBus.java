package com.cynemex.ai15.entity;

/** EventBus event without data. */
public class RefreshCreationListDataEventBus {
}
