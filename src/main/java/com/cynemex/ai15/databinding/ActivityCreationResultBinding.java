/*
 * Abstract binding for a result layout with an ad frame, copy, export and save actions, the result
 * text and a title. All except the frame are TextViews. The fields are final and set once, and 0
 * observable fields go to ViewDataBinding, so the binding exposes the views without binding any
 * data to them.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreationResultBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView tvCopy;
    public final TextView tvExport;
    public final TextView tvResult;
    public final TextView tvSave;
    public final TextView tvTitle;

    protected ActivityCreationResultBinding(DataBindingComponent c, View root, FrameLayout adContainer, TextView tvCopy, TextView tvExport, TextView tvResult, TextView tvSave, TextView tvTitle) {
        super(c, root, 0);
        this.adContainer = adContainer;
        this.tvCopy = tvCopy;
        this.tvExport = tvExport;
        this.tvResult = tvResult;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
