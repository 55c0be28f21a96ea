package com.cynemex.ai15.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.databinding.ActivityReportBinding

/**
 * Report form: like the feedback screen, a non-blank text is accepted with a toast and the screen
 * closes.
 */
class ReportActivity : BaseActivity<ActivityReportBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_report

    override fun init() {
        getCustomTitle("举报")
        viewBinding.btnCommit.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.reportInput.text.toString().trim())) {
                Toast.makeText(this, "请输入您要举报的内容", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "举报已提交，我们会尽快处理", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
