/*
 * Notice dialog that neither the back key nor a touch outside can close; the tvPrimary button is
 * the only way out, and it dismisses without reporting anything.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;

public class DialogTipAiFirst extends AbsBaseCircleDialog {


    public static DialogTipAiFirst create() {
        final DialogTipAiFirst dialog = new DialogTipAiFirst();
        // Not cancelable, so no cancel event ever fires and tvPrimary is the only exit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_tip_ai_first, viewGroup, false);
        view.findViewById(R.id.tvPrimary).setOnClickListener(this::onConfirmClick);
        return view;
    }

    private void onConfirmClick(View v) {
        dismiss();
    }
}
