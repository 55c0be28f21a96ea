/*
 * Instructions screen with four copy buttons. Each button copies its own string resource,
 * copycontext1 to copycontext4, to the clipboard through ClipboardUtils.copy. The back button
 * closes the screen, and the ad layout is set again on each resume.
 */
package com.cynemex.ai15.ui;

import android.os.Bundle;
import android.view.View;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.databinding.ActivityInstructBinding;
import com.cynemex.ai15.util.ClipboardUtils;

/**
 * 说明
 */
public class InstructActivity extends BaseActivity<ActivityInstructBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_instruct;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {

        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewBinding.copyButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read from resources at click time, so it follows the strings of the
                // current configuration.
                ClipboardUtils.copy(InstructActivity.this,getString(R.string.copycontext1));

            }
        });

        viewBinding.copyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copy(InstructActivity.this,getString(R.string.copycontext2));
            }
        });

        viewBinding.copyButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copy(InstructActivity.this,getString(R.string.copycontext3));
            }
        });
        viewBinding.copyButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copy(InstructActivity.this,getString(R.string.copycontext4));
            }
        });

    }



    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume rather than once in init.
        adControl.setAdLayout(viewBinding.adContainer, this);
    }
}
