/*
 * Concrete binding with no view fields; it only hands the root to ViewDataBinding with 0
 * observable fields.
 */
package com.cynemex.ai15.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHistoryRecordBindingImpl extends ViewDataBinding {
    public ActivityHistoryRecordBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
