// Stand-in for circleDialog's AbsBaseCircleDialog (com.mylhyl:circleDialog), which is not served; only the members this app calls.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private float width = 0.8f;
    private float maxHeight;
    private int gravity = Gravity.CENTER;
    private int radius;
    private int backgroundColor = Color.WHITE;
    private boolean canceledOnTouchOutside = true;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public void setWidth(float width) { this.width = width; }
    public void setMaxHeight(float maxHeight) { this.maxHeight = maxHeight; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public void setRadius(int radius) { this.radius = radius; }
    public void setBackgroundColor(int color) { this.backgroundColor = color; }
    public void setCanceledOnTouchOutside(boolean cancel) { this.canceledOnTouchOutside = cancel; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(radius * dm.density);
        window.setBackgroundDrawable(bg);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.width = (int) (dm.widthPixels * width);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (maxHeight > 0 && getView() != null) {
            getView().measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            if (getView().getMeasuredHeight() > dm.heightPixels * maxHeight) lp.height = (int) (dm.heightPixels * maxHeight);
        }
        window.setAttributes(lp);
    }
}
