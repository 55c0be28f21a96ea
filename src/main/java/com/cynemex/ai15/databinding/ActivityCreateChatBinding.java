/*
 * Abstract binding for a form layout with an ad frame, a back button, name and description inputs,
 * a next button and a title text. The views are final fields fixed at construction.
 * ViewDataBinding receives 0 observable fields, so the binding only offers direct access to the
 * views.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateChatBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final EditText descriptionInput;
    public final EditText nameInput;
    public final TextView nextButton;
    public final TextView titleText;

    protected ActivityCreateChatBinding(DataBindingComponent c, View root, FrameLayout adContainer, ImageView backButton, EditText descriptionInput, EditText nameInput, TextView nextButton, TextView titleText) {
        super(c, root, 0);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.descriptionInput = descriptionInput;
        this.nameInput = nameInput;
        this.nextButton = nextButton;
        this.titleText = titleText;
    }
}
