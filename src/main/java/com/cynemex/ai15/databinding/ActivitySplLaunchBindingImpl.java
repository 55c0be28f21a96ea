/*
 * Concrete binding that adds nothing, passing the component and root straight to its abstract
 * parent.
 */
package com.cynemex.ai15.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplLaunchBindingImpl extends ActivitySplLaunchBinding {
    public ActivitySplLaunchBindingImpl(DataBindingComponent c, View root) {
        super(c, root);
    }
}
