/*
 * Single-method callback; PublicDialog passes it "1" or its extra text on confirm.
 */
package com.cynemex.ai15.entity;

public interface IDialogCallBack {
    void ok(String input);
}
