/*
 * Bare binding over the root view that looks up no children and declares zero observable local
 * fields.
 */
package com.cynemex.ai15.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRegisterDaohang19BindingImpl extends ViewDataBinding {
    public ActivityRegisterDaohang19BindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
