/*
 * Dialog with a password field: confirm passes the typed text to IDialogCallBack.ok and closes,
 * while cancel only closes. setCallback must be called before confirm is tapped, because the
 * callback is used without a null check. The fully transparent background leaves the whole look to
 * the layout.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.entity.IDialogCallBack;

public class DialogCancel extends AbsBaseCircleDialog {


    public IDialogCallBack callback;

    public static DialogCancel create(){
        final DialogCancel dialog = new DialogCancel();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_cancel,viewGroup,false);

        EditText editText = (EditText) view.findViewById(R.id.password);
        view.findViewById(R.id.tvnoclicks).setOnClickListener(this::onCancelClick);
        // The lambda captures the EditText, so its text is read when the button is tapped, not
        // when the view is built.
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onConfirmClick(editText,v));
        return view;
    }

    private void onCancelClick(View v) {
        dismiss();
    }
    private void onConfirmClick(EditText editText,View v) {
        callback.ok(editText.getText().toString());
        dismiss();
    }
}
