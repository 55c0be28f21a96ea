/*
 * Feedback screen: a text field capped at 200 characters with a live counter, and a submit button.
 * Submitting checks only that the trimmed text is non-empty. If it is, the screen shows a success
 * toast and closes; otherwise it asks for input.
 */
package com.cynemex.ai15.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.databinding.ActivityFeedBackBinding;

public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void clicks() {
        // The submit view is looked up by id rather than through viewBinding, and its label is set
        // here.
        TextView mTvCommitNet = findViewById(R.id.tvCommitNet);
        mTvCommitNet.setText("提交");
        mTvCommitNet.setOnClickListener(v -> {
            // trim makes whitespace-only input count as empty.
            if (!TextUtils.isEmpty(viewBinding.feedbackInput.getEditableText().toString().trim())) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "请输入您要反馈的内容", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Serves both as the cut-off length and as the counter's denominator.
     */
    private static final int MAX_NUM = 200;

    @Override
    public void init() {
        getCustomTitle("意见反馈");
        // The counter changes only on text edits, so its first value comes from the layout.
        viewBinding.feedbackInput.addTextChangedListener(watcher);
        clicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.setAdLayout(viewBinding.adContainer, this);
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged triggers this method again. The second pass sees
            // exactly 200 characters and skips the delete. Pasting 250 characters keeps the first
            // 200.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            String dataResult = s.length() + "/" + MAX_NUM;
            SpannableString spanableInfo = new SpannableString(dataResult);
            // Only the count is white. For 57 characters the text is "57/200" and the span covers
            // the 2 digits, leaving "/200" in the view's own color.
            spanableInfo.setSpan(new ForegroundColorSpan(Color.WHITE), 0, (s.length() + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.countText.setText(spanableInfo);
        }
    };
}
