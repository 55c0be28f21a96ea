/*
 * Abstract binding that exposes no views and only forwards its component and root to
 * ViewDataBinding with zero observable fields.
 */
package com.cynemex.ai15.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {

    protected ActivitySplLaunchBinding(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
