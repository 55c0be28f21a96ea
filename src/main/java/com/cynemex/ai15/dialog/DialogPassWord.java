/*
 * Full-screen form that resets a password for an order number. Confirm validates the three fields
 * in order, shows the rootVisiblePassword view and calls HttpManager.findUserPasswordByOrder. Both
 * result callbacks hide that view again on the UI thread; success also dismisses and toasts, while
 * failure toasts the returned message. A help link opens PasswordHelpActivity, and the close icon
 * dismisses without sending anything.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.net.HttpManager;
import com.cynemex.ai15.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai15.ui.PasswordHelpActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.ToastUtils;

public class DialogPassWord extends AbsBaseCircleDialog {

    public static DialogPassWord create(){
        final DialogPassWord dialog = new DialogPassWord();
        dialog.setCancelable(true);
        dialog.setMaxHeight(1.0f);
        dialog.setWidth(1.0f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_password,viewGroup,false);
        view.findViewById(R.id.linClickHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PasswordHelpActivity.class));
            }
        });

        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        EditText editText1 = (EditText) view.findViewById(R.id.name);
        EditText editText2 = (EditText) view.findViewById(R.id.pass);
        EditText editText3 = (EditText) view.findViewById(R.id.pass2);


        view.findViewById(R.id.tvClickYes).setOnClickListener(v ->
                resetPassword(editText1, context, editText2, editText3, view, v));
        return view;
    }

    /**
     * v is the dialog's root view, used to find rootVisiblePassword and to post back to the UI
     * thread. Each check returns right after its toast, so only the first failing rule is
     * reported.
     */
    private void resetPassword(EditText editText1, Context context, EditText editText2, EditText editText3, View v, View v1) {
        if (TextUtils.isEmpty(editText1.getText().toString())){
            ToastUtils.showToast(context,"请输入商户单号");
            return;
        }

        // Length is counted in UTF-16 units, and 6 to 16 passes: "abc12" (5) is rejected and
        // "abc123" is accepted.
        if (editText2.getText().toString().length()<6||editText2.getText().toString().length()>16){
            ToastUtils.showToast(context,"请输入6-16位的密码");
            return;
        }

        if (containsSpecialChars(editText2.getText().toString())){
            ToastUtils.showToast(context,"密码只能输入字母和数字");
            return;
        }

        // Checked last, so a mismatch with the confirmation field is reported only once the first
        // password meets the length and character rules.
        if (!editText2.getText().toString().equals(editText3.getText().toString())){
            ToastUtils.showToast(context,"两次密码输入不一致");
            return;
        }

        v.findViewById(R.id.rootVisiblePassword).setVisibility(View.VISIBLE);

        HttpManager.findUserPasswordByOrder(editText1.getText().toString(), editText2.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
            @Override
            public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO findUserPasswordByOrderVO) {
                // Posting through the view puts the UI updates on the main thread, whichever
                // thread HttpManager calls back on.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        v.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                        DialogPassWord.this.dismiss();
                        ToastUtils.showToast(context,"重置成功");
                    }
                });

            }

            @Override
            public void error(String msg) {
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        v.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                        // The failure message is shown as received, and the dialog stays open for
                        // another try.
                        ToastUtils.showToast(context,msg);
                    }
                });

            }
        });
    }

    /**
     * Returns true when the input holds any character from the ASCII and full-width punctuation
     * class below; characters not listed are allowed. Example: "abc123!" matches on '!' and is
     * rejected, while "abc123" has no match. The pattern is compiled again on every call.
     */
    public final boolean containsSpecialChars(String inputString) {
        Pattern pattern = Pattern
                .compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher m = pattern.matcher(inputString.toString());
        return m.find();
    }
}
