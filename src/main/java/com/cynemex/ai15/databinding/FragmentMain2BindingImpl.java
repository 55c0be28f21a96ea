/*
 * Finds views a to g in the root by the ids of the same names and forwards them in order. A wrong
 * type throws ClassCastException, and a missing id gives null.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.xxtzhinedh.ltxz.R;

public class FragmentMain2BindingImpl extends FragmentMain2Binding {
    public FragmentMain2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.a),
                (TextView) root.findViewById(R.id.b),
                (TextView) root.findViewById(R.id.c),
                (TextView) root.findViewById(R.id.d),
                (TextView) root.findViewById(R.id.e),
                (TextView) root.findViewById(R.id.f),
                (LinearLayout) root.findViewById(R.id.g));
    }
}
