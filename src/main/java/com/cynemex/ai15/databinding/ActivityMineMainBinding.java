/*
 * Abstract binding that keeps seventeen views as public final fields: two images, thirteen
 * TextViews, a LinearLayout and a FrameLayout. The protected constructor assigns each parameter to
 * the field of the same name and holds no other state. The binding therefore stays a fixed map
 * from names to views for its lifetime.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMineMainBinding extends ViewDataBinding {
    public final ImageView back;
    public final ImageView ivHeader;
    public final TextView tvUserId;
    public final TextView tvLoginHint;
    public final TextView login;
    /**
     * This is the only LinearLayout among the fields, and the subclass cast fails if the layout
     * gives this id a view of another type.
     */
    public final LinearLayout openVip;
    public final TextView feedback;
    public final TextView shareApp;
    public final TextView picComprehend;
    public final TextView instruct;
    public final TextView report;
    public final TextView privacy;
    public final TextView agreement;
    public final TextView aboutUs;
    public final TextView logout;
    public final TextView cancelAccount;
    public final FrameLayout bannerContainer;

    /**
     * The thirteen TextView parameters share one type, so callers must keep this exact order. A
     * swap compiles silently and binds the wrong views.
     */
    protected ActivityMineMainBinding(DataBindingComponent bindingComponent, View root, ImageView back, ImageView ivHeader, TextView tvUserId, TextView tvLoginHint, TextView login, LinearLayout openVip, TextView feedback, TextView shareApp, TextView picComprehend, TextView instruct, TextView report, TextView privacy, TextView agreement, TextView aboutUs, TextView logout, TextView cancelAccount, FrameLayout bannerContainer) {
        // Zero observable local fields are registered with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.back = back;
        this.ivHeader = ivHeader;
        this.tvUserId = tvUserId;
        this.tvLoginHint = tvLoginHint;
        this.login = login;
        this.openVip = openVip;
        this.feedback = feedback;
        this.shareApp = shareApp;
        this.picComprehend = picComprehend;
        this.instruct = instruct;
        this.report = report;
        this.privacy = privacy;
        this.agreement = agreement;
        this.aboutUs = aboutUs;
        this.logout = logout;
        this.cancelAccount = cancelAccount;
        this.bannerContainer = bannerContainer;
    }
}
