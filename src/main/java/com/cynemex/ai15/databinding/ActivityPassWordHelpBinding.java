/*
 * Abstract binding that holds nine views of one screen as final fields, set once by the protected
 * constructor. They are an ad container, a back image, two plain dot views, three LinearLayout
 * rows and two labels.
 */
package com.cynemex.ai15.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPassWordHelpBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView backButton;
    /**
     * Typed as plain View because the subclass passes these lookups without a cast, so any view
     * kind is accepted.
     */
    public final View dotOne;
    public final View dotTwo;
    public final LinearLayout loginRow;
    public final TextView registerLabel;
    public final TextView wxLabel;
    public final LinearLayout wxLoginRow;
    public final LinearLayout zfbLoginRow;

    /**
     * Parameters of the same type sit next to each other, so their order must match the subclass
     * arguments exactly.
     */
    protected ActivityPassWordHelpBinding(DataBindingComponent c, View root, FrameLayout adContainer, ImageView backButton, View dotOne, View dotTwo, LinearLayout loginRow, TextView registerLabel, TextView wxLabel, LinearLayout wxLoginRow, LinearLayout zfbLoginRow) {
        super(c, root, 0);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.dotOne = dotOne;
        this.dotTwo = dotTwo;
        this.loginRow = loginRow;
        this.registerLabel = registerLabel;
        this.wxLabel = wxLabel;
        this.wxLoginRow = wxLoginRow;
        this.zfbLoginRow = zfbLoginRow;
    }
}
