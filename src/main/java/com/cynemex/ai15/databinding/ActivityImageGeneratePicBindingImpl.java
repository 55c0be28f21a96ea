/*
 * Bare binding over the root view with no child lookups and zero observable local fields passed to
 * ViewDataBinding.
 */
package com.cynemex.ai15.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityImageGeneratePicBindingImpl extends ViewDataBinding {
    public ActivityImageGeneratePicBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
