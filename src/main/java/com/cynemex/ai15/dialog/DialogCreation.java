/*
 * Dialog that only shows its layout and sets no button handlers; the caller learns that it closed
 * only through IDialogOkCancelCallBack.cancel. Since touching outside does not cancel it, a cancel
 * comes from the back key.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.entity.IDialogOkCancelCallBack;

public class DialogCreation extends AbsBaseCircleDialog {


    public IDialogOkCancelCallBack callback;

    public static DialogCreation create(){
        final DialogCreation dialog = new DialogCreation();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        return dialog;
    }

    public void setCallback(IDialogOkCancelCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_creation,viewGroup,false);
        return view;
    }

    /**
     * Runs on cancel but not on a plain dismiss; callback must be set first because it is called
     * without a null check.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callback.cancel();
    }
}
