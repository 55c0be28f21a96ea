/*
 * Resolves the six views by id on the inflated root and passes them in the abstract constructor's
 * order. The arguments are positional, so swapping two lookups of the same type, such as
 * closeButton and saveButton, would still compile but bind the wrong views.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityCreateChat2BindingImpl extends ActivityCreateChat2Binding {
    public ActivityCreateChat2BindingImpl(DataBindingComponent c, View root) {
        super(c, root,
                (FrameLayout) root.findViewById(R.id.adContainer),
                (ImageView) root.findViewById(R.id.backButton),
                (TextView) root.findViewById(R.id.closeButton),
                (EditText) root.findViewById(R.id.promptInput),
                (TextView) root.findViewById(R.id.saveButton),
                (TextView) root.findViewById(R.id.titleText));
    }
}
