/*
 * Abstract binding for a form layout with an ad frame, back and close controls, a prompt input, a
 * save button and a title text. Each view is a final field set once by the constructor. The 0
 * given to ViewDataBinding means no observable fields are tracked.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateChat2Binding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final TextView closeButton;
    public final EditText promptInput;
    public final TextView saveButton;
    public final TextView titleText;

    protected ActivityCreateChat2Binding(DataBindingComponent c, View root, FrameLayout adContainer, ImageView backButton, TextView closeButton, EditText promptInput, TextView saveButton, TextView titleText) {
        super(c, root, 0);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.promptInput = promptInput;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }
}
