/*
 * Confirmation dialog on a transparent background. The no button closes it, and the yes button
 * reports the fixed value "1" through IDialogCallBack.ok before dismissing. setCallback must be
 * called before yes is tapped, since the callback has no null check.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.entity.IDialogCallBack;

public class DialogExit extends AbsBaseCircleDialog {


    public IDialogCallBack callback;

    public static DialogExit create(){
        final DialogExit dialog = new DialogExit();
        dialog.setRadius(10);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_exit,viewGroup,false);
        view.findViewById(R.id.tvnoclicks).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.tvClickYes).setOnClickListener(this::onConfirmClick);
        return view;
    }

    private void onCancelClick(View v) {
        dismiss();
    }
    /**
     * "1" is the only value this dialog ever sends; the no button and the back key send nothing.
     */
    private void onConfirmClick(View v) {
        callback.ok("1");
        dismiss();
    }


}
