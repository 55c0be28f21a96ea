/*
 * Looks up the two TextViews by id in the root and passes them to the parent. An absent id leaves
 * that field null.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {
    public ActivityPayBindingImpl(DataBindingComponent c, View root) {
        super(c, root, (TextView) root.findViewById(R.id.btnPay), (TextView) root.findViewById(R.id.memberAgreement));
    }
}
