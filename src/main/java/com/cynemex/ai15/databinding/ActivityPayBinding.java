/*
 * Abstract binding that holds a pay button and an agreement label as final TextView fields,
 * assigned once by the protected constructor.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayBinding extends ViewDataBinding {
    public final TextView btnPay;
    public final TextView memberAgreement;

    protected ActivityPayBinding(DataBindingComponent c, View root, TextView btnPay, TextView memberAgreement) {
        // Registers zero observable local fields, then stores the two views as passed.
        super(c, root, 0); this.btnPay = btnPay; this.memberAgreement = memberAgreement;
    }
}
