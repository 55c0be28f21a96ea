/*
 * Confirm/cancel pair; PublicDialog type 6 sends ok an empty string and calls cancel from the
 * other button.
 */
package com.cynemex.ai15.entity;

public interface IDialogOkCancelCallBack {
    void ok(String input);
    void cancel();
}
