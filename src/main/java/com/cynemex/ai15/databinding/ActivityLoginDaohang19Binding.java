/*
 * Holds twenty-two views of one form as public final fields: four text inputs, a check image, four
 * LinearLayouts, four plain views and nine labels. A subclass finds each view by id and passes
 * them all through the protected constructor. The constructor assigns them one to one and keeps no
 * other state. Fields are never reassigned after construction, so a field left null by a missing
 * view stays null for the life of the binding.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {
    public final EditText etAccount;
    public final EditText etCode;
    public final EditText etConfirmPassword;
    public final EditText etPassword;
    public final ImageView ivCheck;
    public final LinearLayout layoutAgree;
    public final LinearLayout layoutCode;
    public final LinearLayout layoutSubmit;
    public final LinearLayout layoutTop;
    /**
     * These four fields are typed as plain View because the subclass passes their lookups without
     * a cast, so any view kind is accepted.
     */
    public final View lineCode;
    public final View lineConfirmPassword;
    public final View loginIndicator;
    public final View registerIndicator;
    public final TextView tvAccountLabel;
    public final TextView tvConfirmPasswordLabel;
    public final TextView tvForgetPassword;
    public final TextView tvGetCode;
    public final TextView tvLogin;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRegister;
    public final TextView tvTitle;
    public final TextView tvUserAgreement;

    /**
     * Parameters follow the field order. Since many share a type, a misordered argument still
     * compiles and silently binds the wrong view.
     */
    protected ActivityLoginDaohang19Binding(DataBindingComponent c, View root, EditText etAccount, EditText etCode, EditText etConfirmPassword, EditText etPassword, ImageView ivCheck, LinearLayout layoutAgree, LinearLayout layoutCode, LinearLayout layoutSubmit, LinearLayout layoutTop, View lineCode, View lineConfirmPassword, View loginIndicator, View registerIndicator, TextView tvAccountLabel, TextView tvConfirmPasswordLabel, TextView tvForgetPassword, TextView tvGetCode, TextView tvLogin, TextView tvPrivacyPolicy, TextView tvRegister, TextView tvTitle, TextView tvUserAgreement) {
        // Zero tells ViewDataBinding there are no observable local fields to track.
        super(c, root, 0);
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.ivCheck = ivCheck;
        this.layoutAgree = layoutAgree;
        this.layoutCode = layoutCode;
        this.layoutSubmit = layoutSubmit;
        this.layoutTop = layoutTop;
        this.lineCode = lineCode;
        this.lineConfirmPassword = lineConfirmPassword;
        this.loginIndicator = loginIndicator;
        this.registerIndicator = registerIndicator;
        this.tvAccountLabel = tvAccountLabel;
        this.tvConfirmPasswordLabel = tvConfirmPasswordLabel;
        this.tvForgetPassword = tvForgetPassword;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegister = tvRegister;
        this.tvTitle = tvTitle;
        this.tvUserAgreement = tvUserAgreement;
    }
}
