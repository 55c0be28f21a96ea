/*
 * Abstract data binding for a layout with an icon and two text views. The views are kept as final
 * fields so callers can use them without lookups.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvAppName;
    public final TextView tvVersion;

    protected ActivityAboutMeBinding(DataBindingComponent c, View root, ImageView ivIcon, TextView tvAppName, TextView tvVersion) {
        // 0 means no observable local fields are tracked.
        super(c, root, 0); this.ivIcon = ivIcon; this.tvAppName = tvAppName; this.tvVersion = tvVersion;
    }
}
