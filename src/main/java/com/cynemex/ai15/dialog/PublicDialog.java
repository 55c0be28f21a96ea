/*
 * Builds a transparent, rounded confirmation dialog whose prompt, button labels and click handlers
 * depend on a numeric type code. A static factory stores the type (and, for createWithText, an
 * extra string) in static fields, then returns a cancelable instance that ignores outside touches.
 * createView reads those statics later, when the dialog's view is built. Callers attach an
 * okCallback or okCancelCallback before showing it, and the click handlers dismiss the dialog and
 * report to whichever callback that type uses.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.entity.IDialogCallBack;
import com.cynemex.ai15.entity.IDialogOkCancelCallBack;

public class PublicDialog extends AbsBaseCircleDialog {

    /**
     * Static, so it is shared by every instance: whichever factory ran last decides the content of
     * any dialog whose view is built afterwards. 0 and any unlisted code keep the layout's own
     * texts and get the default yes/no handlers.
     */
    public static int dialogType =0;
    /**
     * Also static, and only createWithText writes it, so createWithType leaves any earlier value
     * in place. It is passed to okCallback when a type 4 dialog is confirmed.
     */
    public static String extraText;//附加文字

    /**
     * Receives ok from the default yes handler and from types 4 and 12. None of those handlers
     * checks it for null, so it must be set before such a dialog is clicked.
     */
    public IDialogCallBack okCallback;
    /**
     * Used only by type 6, and only when it is set before the view is built; otherwise type 6
     * falls through to the default handlers.
     */
    public IDialogOkCancelCallBack okCancelCallback;



    public static PublicDialog createWithType(int type) {
        dialogType = type;
        final PublicDialog dialog = new PublicDialog();
          dialog.setCancelable(true);
         dialog.setCanceledOnTouchOutside(false);
          dialog.setRadius(10);
        // A fully transparent ARGB colour, so only the inflated layout's own background shows.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));

        return dialog;
    }

    public static PublicDialog createWithText(int type,String text) {
        extraText=text;
        dialogType = type;

        final PublicDialog dialog = new PublicDialog();
        dialog.setRadius(10);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        //透明背景框
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    /**
     * Returns this so it can be chained onto a factory call.
     */
    public PublicDialog setOkCallback(IDialogCallBack okCallBack) {
        this.okCallback = okCallBack;
        return this;
    }

    public void setOkCancelCallback(IDialogOkCancelCallBack okCancelCallback) {
        this.okCancelCallback = okCancelCallback;
    }

    /**
     * Checks the type against each case in turn. Types 4, 12 and (with a callback) 6 wire their
     * own handlers and return early. Every other type, including unknown ones, ends at the shared
     * yes/no handlers at the bottom.
     */
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_public, container,false);
        TextView tvnoclicks = view.findViewById(R.id.tvnoclicks);
        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvClickYes = view.findViewById(R.id.tvClickYes);

        if(dialogType==1){
            tvContext.setText("是否删除收藏记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        }
        if(dialogType==6){
            tvContext.setText("退出页面，即放弃本次操作");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");

            // Without okCancelCallback this block does not return, so no later case matches and
            // the dialog ends up with onYesClick, which calls okCallback instead.
            if (okCancelCallback != null) {

                tvnoclicks.setOnClickListener(this::onLeaveCancel);

                tvClickYes.setOnClickListener(this::onLeaveConfirm);

                return view;
            }
        }
        if(dialogType==13){
            tvContext.setText("保存和导出文件需要文件存储权限，是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        }

        //其他对话框
        if(dialogType==11){
            tvContext.setText("是否清空所有记录");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");

        }
        if(dialogType==15){
            tvContext.setText("获得文件存储权限才可以正常访问相册图片，请授予存储权限~");
            tvClickYes.setText("获取权限");
            tvnoclicks.setText("取消");
        }

        if(dialogType==2){
            tvContext.setText("是否退出应用？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        }

        if(dialogType==8){
            tvContext.setText("是否清空所有历史记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        }
        if(dialogType==5){
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        }
        if(dialogType==9){
            //删除应用
            tvContext.setText("是否删除此应用？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        }
        if(dialogType==3){
            tvContext.setText("你还未同意并勾选用户协议 ！");
            tvClickYes.setText("知道了");
            // Hides the second button, leaving a single button that is still wired to onYesClick
            // and so sends okCallback.ok("1").
            tvnoclicks.setVisibility(View.GONE);
        }

        if(dialogType==4){
            //注销账号
            tvContext.setText("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
            tvnoclicks.setOnClickListener(this::onLogoutCancel);


            tvClickYes.setOnClickListener(this::onLogoutConfirm);

            return view;

        }

        if(dialogType==7){
            tvContext.setText("还未登录，是否立即登录？");
            tvClickYes.setText("去登录");
            tvnoclicks.setText("返回");

        }

        if(dialogType==12){
            tvContext.setText("是否退出账户？");
            tvClickYes.setText("退出账号");
            tvnoclicks.setText("继续使用");
            tvnoclicks.setOnClickListener(this::onLoginCancel);

            tvClickYes.setOnClickListener(this::onAccountLogoutConfirm);

            return view;
        }

        // Reached by every type that did not return above.
        tvClickYes.setOnClickListener(this::onYesClick);
        tvnoclicks.setOnClickListener(this::onNoClick);

        return view;
    }

    /**
     * Dismisses before notifying, so the callback runs after the dialog has been asked to close.
     */
    private void onLeaveCancel(View v) {
        dismiss();
        okCancelCallback.cancel();
    }

    private void onLeaveConfirm(View v) {

        dismiss();
        okCancelCallback.ok("");
    }

    private void onLogoutCancel(View v) {
        dismiss();
    }
    private void onLogoutConfirm(View v) {
        // Sends the static extraText, which may be null or left over from an earlier
        // createWithText call.
        okCallback.ok(extraText);
        dismiss();
    }
    private void onLoginCancel(View v) {
        dismiss();
    }
    private void onAccountLogoutConfirm(View v) {
        // Sends the same "1" payload as onYesClick; only the type 12 branch routes here.
        okCallback.ok("1");
        dismiss();
    }
    private void onYesClick(View v) {
        okCallback.ok("1");
        dismiss();
    }
    private void onNoClick(View v) {
        dismiss();
    }
}
