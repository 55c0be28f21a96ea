/*
 * Abstract binding that holds a text input and a commit button as final fields, set once by the
 * protected constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportBinding extends ViewDataBinding {
    public final EditText reportInput;
    public final TextView btnCommit;

    protected ActivityReportBinding(DataBindingComponent c, View root, EditText reportInput, TextView btnCommit) {
        // Zero observable local fields are registered before both views are stored.
        super(c, root, 0); this.reportInput = reportInput; this.btnCommit = btnCommit;
    }
}
