/*
 * Concrete binding that resolves every view of the form from the root by id and forwards them in
 * the parent's parameter order. The lookups run once, inside the super call, before the parent
 * assigns its fields.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.xxtzhinedh.ltxz.R;

public class ActivityLoginDaohang19BindingImpl extends ActivityLoginDaohang19Binding {
    public ActivityLoginDaohang19BindingImpl(DataBindingComponent c, View root) {
        // Each cast checks the found view's type and throws ClassCastException on a mismatch. An
        // id absent from the layout gives null, which the cast lets through. The line and
        // indicator lookups are uncast because the parent takes plain View for them.
        super(c, root,
                (EditText) root.findViewById(R.id.etAccount),
                (EditText) root.findViewById(R.id.etCode),
                (EditText) root.findViewById(R.id.etConfirmPassword),
                (EditText) root.findViewById(R.id.etPassword),
                (ImageView) root.findViewById(R.id.ivCheck),
                (LinearLayout) root.findViewById(R.id.layoutAgree),
                (LinearLayout) root.findViewById(R.id.layoutCode),
                (LinearLayout) root.findViewById(R.id.layoutSubmit),
                (LinearLayout) root.findViewById(R.id.layoutTop),
                root.findViewById(R.id.lineCode),
                root.findViewById(R.id.lineConfirmPassword),
                root.findViewById(R.id.loginIndicator),
                root.findViewById(R.id.registerIndicator),
                (TextView) root.findViewById(R.id.tvAccountLabel),
                (TextView) root.findViewById(R.id.tvConfirmPasswordLabel),
                (TextView) root.findViewById(R.id.tvForgetPassword),
                (TextView) root.findViewById(R.id.tvGetCode),
                (TextView) root.findViewById(R.id.tvLogin),
                (TextView) root.findViewById(R.id.tvPrivacyPolicy),
                (TextView) root.findViewById(R.id.tvRegister),
                (TextView) root.findViewById(R.id.tvTitle),
                (TextView) root.findViewById(R.id.tvUserAgreement));
    }
}
