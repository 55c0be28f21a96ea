/*
 * Abstract binding for a feedback form that holds an ad frame, a count text and the input field as
 * final views. It passes 0 observable fields to ViewDataBinding, so it offers only direct access
 * to the views.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView countText;
    public final EditText feedbackInput;

    protected ActivityFeedBackBinding(DataBindingComponent c, View root, FrameLayout adContainer, TextView countText, EditText feedbackInput) {
        super(c, root, 0);
        this.adContainer = adContainer;
        this.countText = countText;
        this.feedbackInput = feedbackInput;
    }
}
