package com.cynemex.ai15.entity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Confirm delivers a non-null string map and chosen option text; cancel carries nothing.
 */
public interface IDialogSelectCallBack {
    void ok(@NotNull Map<String, String> sendRecordData, @NotNull String selected);
    void cancel();
}
