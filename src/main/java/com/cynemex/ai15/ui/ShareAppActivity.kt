/*
 * Builds one share sentence around the app label read from the package manager. The sentence is
 * shown on screen, and each button tap sends the same text through an ACTION_SEND chooser.
 */
package com.cynemex.ai15.ui

import android.content.Intent
import android.os.Bundle
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.databinding.ActivityShareAppBinding

/**
 * Shows the share text and hands it to the system chooser as plain text.
 */
class ShareAppActivity : BaseActivity<ActivityShareAppBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_share_app

    override fun init() {
        getCustomTitle("分享应用")
        val text = "我在用「${applicationInfo.loadLabel(packageManager)}」，AI聊天、写作、识图都能做，快来试试吧！"
        viewBinding.tvShareText.text = text
        viewBinding.btnShare.setOnClickListener {
            // Wrapping it in createChooser makes the system show the app picker every time instead
            // of a remembered default.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(send, "分享到"))
        }
    }
}
