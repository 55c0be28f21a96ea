/*
 * Declares the abstract binding that exposes six views of one screen as public final fields. The
 * protected constructor fills them once, from a subclass that looks the views up.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInstructBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView backButton;
    /**
     * Four copy buttons numbered 1 to 4. Their order matches the constructor parameters and the
     * subclass lookups.
     */
    public final TextView copyButton1;
    public final TextView copyButton2;
    public final TextView copyButton3;
    public final TextView copyButton4;

    protected ActivityInstructBinding(DataBindingComponent c, View root, FrameLayout adContainer, ImageView backButton, TextView copyButton1, TextView copyButton2, TextView copyButton3, TextView copyButton4) {
        super(c, root, 0);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.copyButton1 = copyButton1;
        this.copyButton2 = copyButton2;
        this.copyButton3 = copyButton3;
        this.copyButton4 = copyButton4;
    }
}
