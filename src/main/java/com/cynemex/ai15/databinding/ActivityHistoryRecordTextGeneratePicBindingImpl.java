/*
 * Minimal binding over an inflated root view that reads no child views and declares zero
 * observable local fields to ViewDataBinding.
 */
package com.cynemex.ai15.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHistoryRecordTextGeneratePicBindingImpl extends ViewDataBinding {
    public ActivityHistoryRecordTextGeneratePicBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
