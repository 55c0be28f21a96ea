/*
 * Looks up the input and the commit button by id in the root and passes them up. A missing id
 * gives null, and a wrong type throws ClassCastException.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityReportBindingImpl extends ActivityReportBinding {
    public ActivityReportBindingImpl(DataBindingComponent c, View root) {
        super(c, root, (EditText) root.findViewById(R.id.reportInput), (TextView) root.findViewById(R.id.btnCommit));
    }
}
