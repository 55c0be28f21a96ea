/*
 * Consent dialog that shows a message built from string resources and the app name. It turns two
 * terms in that message into blue links that open PrivacyActivity with type 1 or 2. It reports the
 * user's choice to an optional ConsentCallback. The Yes and No buttons both dismiss first, then
 * call onConsent or onReject if a callback was set through setDialog; with no callback they only
 * close the dialog.
 */
package com.cynemex.ai15.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.ui.PrivacyActivity;

import device.DeviceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConsentDialog extends AbsBaseCircleDialog {

    /**
     * May stay null, so both button handlers check it before use.
     */
    public ConsentCallback callback;


    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_spl_http, viewGroup, false);
        view.findViewById(R.id.tvClickYes).setOnClickListener(this::onConsentClick);
        view.findViewById(R.id.tvClickNo).setOnClickListener(this::onRejectClick);

        TextView tvTextSet = (TextView) view.findViewById(R.id.tvTextSet);
        // The message is the app name placed between two string resources, with DeviceUtil
        // supplying the name from the context.
        String textSet = getString(R.string.hynsy) + DeviceUtil.getAppName(context) + getString(R.string.ckwzb_text2);
        SpannableString spannableString = new SpannableString(textSet);
        // Each resource string is compiled as a regular expression, so any regex metacharacters in
        // it act as syntax rather than literal text; only the first match of each term is linked.
        Pattern pattern1 = Pattern.compile(getString(R.string.yhxy)); //正则表达式
        Pattern pattern2 = Pattern.compile(getString(R.string.yszc)); //正则表达式
        Matcher matcher1 = pattern1.matcher(textSet);
        Matcher matcher2 = pattern2.matcher(textSet);

        // The spanned text and link handling are applied only when the first term is found;
        // otherwise the TextView keeps its layout text. The second term is searched only inside
        // this branch.
        if (matcher1.find()) {
            spannableString.setSpan(new ClickableSpan() {//可以点击的文本
                @Override
                public void onClick(@NonNull View widget) {
                    PrivacyActivity.startIntent(ConsentDialog.this.getContext(), 1);//点击后会跳转新的页面

                }

                // Overriding without calling super drops ClickableSpan's default link colour and
                // underline, so the visible colour comes from the ForegroundColorSpan set next.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setLinearText(false);
                }
            }, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")), matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (matcher2.find()) {
                spannableString.setSpan(new ClickableSpan() {//可以点击的文本
                    @Override
                    public void onClick(@NonNull View widget) {
                        PrivacyActivity.startIntent(ConsentDialog.this.getContext(), 2);//点击后会跳转新的页面

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setLinearText(false);
                    }
                }, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")), matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTextSet.setText(spannableString);
            // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the
            // terms would only be coloured.
            tvTextSet.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }


    /**
     * Dismisses before notifying, so the callback runs while the dialog is already closing.
     */
    private void onConsentClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onConsent();
        }
    }

    private void onRejectClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onReject();
        }

    }

    public void setDialog(ConsentCallback callback) {
        this.callback = callback;
    }

    public interface ConsentCallback {
        void onConsent();

        void onReject();
    }

}
