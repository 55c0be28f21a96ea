/*
 * Help screen with two tabs. setTab is the single place that switches between them: it records the
 * tab in mTag and updates the label colors, the two content rows and the indicator dots together.
 * Nothing calls setTab at startup, so the first view comes from the layout while mTag starts at 1.
 */
package com.cynemex.ai15.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.databinding.ActivityPassWordHelpBinding;

/**
 * 密码帮助
 */
public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {

    /**
     * 1 for the first tab, 2 for the second; written only by setTab.
     */
    public int mTag = 1;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_pass_word_help;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void setTab(int tag) {
        mTag = tag;
        // White marks the selected label and the grey value marks the other.
        viewBinding.wxLabel.setTextColor(tag == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#A7A7C0"));
        viewBinding.registerLabel.setTextColor(tag == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#A7A7C0"));

        // Rows use GONE so the hidden one frees its space, while the dots below use INVISIBLE so
        // they keep theirs. A tag other than 1 or 2 hides both rows and both dots.
        if (tag == 1) {
            viewBinding.wxLoginRow.setVisibility(View.VISIBLE);
        } else {
            viewBinding.wxLoginRow.setVisibility(View.GONE);
        }

        if (tag == 2) {
            viewBinding.zfbLoginRow.setVisibility(View.VISIBLE);
        } else {
            viewBinding.zfbLoginRow.setVisibility(View.GONE);
        }

        viewBinding.dotOne.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.dotTwo.setVisibility(tag == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void init() {

        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // registerLabel selects tab 2, while tab 1 is selected through loginRow rather than
        // wxLabel.
        viewBinding.registerLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(2);
            }
        });

        viewBinding.loginRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.setAdLayout(viewBinding.adContainer, this);
    }

}
