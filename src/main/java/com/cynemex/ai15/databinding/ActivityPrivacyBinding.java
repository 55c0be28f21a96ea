/*
 * Abstract binding with one field, a FrameLayout ad container. The protected constructor sets it
 * once, after telling ViewDataBinding there are zero observable fields.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    public final FrameLayout adContainer;

    protected ActivityPrivacyBinding(DataBindingComponent c, View root, FrameLayout adContainer) {
        super(c, root, 0);
        this.adContainer = adContainer;
    }
}
