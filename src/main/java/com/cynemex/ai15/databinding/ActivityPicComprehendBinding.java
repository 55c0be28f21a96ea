/*
 * Abstract binding that exposes an image view, a result label and a select button as final fields.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicComprehendBinding extends ViewDataBinding {
    public final ImageView ivPic;
    public final TextView tvResult;
    public final TextView btnSelect;

    protected ActivityPicComprehendBinding(DataBindingComponent c, View root, ImageView ivPic, TextView tvResult, TextView btnSelect) {
        // Hands the component and root to ViewDataBinding with zero observable fields, then stores
        // the three views as given.
        super(c, root, 0); this.ivPic = ivPic; this.tvResult = tvResult; this.btnSelect = btnSelect;
    }
}
