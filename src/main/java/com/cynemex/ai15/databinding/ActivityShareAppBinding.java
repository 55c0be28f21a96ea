/*
 * Abstract binding that holds a share text label and a share button as final TextView fields,
 * assigned once by the protected constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
    public final TextView tvShareText;
    public final TextView btnShare;

    protected ActivityShareAppBinding(DataBindingComponent c, View root, TextView tvShareText, TextView btnShare) {
        // Passes zero observable local fields to ViewDataBinding, then stores both views as given.
        super(c, root, 0); this.tvShareText = tvShareText; this.btnShare = btnShare;
    }
}
