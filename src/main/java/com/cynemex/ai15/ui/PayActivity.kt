/*
 * Runs the VIP purchase. The pay button shows a loading dialog and asks HttpManager.pay for the
 * "vip" item. Its callback hides the dialog and broadcasts the outcome over EventBus. It then
 * closes the screen when paid, or stays open and shows the server message.
 */
package com.cynemex.ai15.ui

import android.os.Bundle
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.databinding.ActivityPayBinding
import com.cynemex.ai15.ext.toast
import com.cynemex.ai15.net.HttpManager
import com.cynemex.ai15.net.event.PayEvent
import com.cynemex.ai15.net.event.PayResultEvent
import org.greenrobot.eventbus.EventBus

/**
 * VIP purchase through the server's billing. Both pay events carry the answer; VIP changes only
 * when the server reports the order paid.
 */
class PayActivity : BaseActivity<ActivityPayBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_pay

    override fun init() {
        getCustomTitle("开通会员")
        // Type 123123 makes PrivacyActivity load the member service agreement page.
        viewBinding.memberAgreement.setOnClickListener { PrivacyActivity.startIntent(this, 123123) }
        viewBinding.btnPay.setOnClickListener {
            showLoadDialog(false)
            HttpManager.pay(this, "vip") { paid, msg ->
                hideLoadDialog()
                // Both events are posted whether or not payment went through, so subscribers of
                // either type receive failures too and must read the flag.
                EventBus.getDefault().post(PayResultEvent(paid))
                EventBus.getDefault().post(PayEvent(paid))
                if (paid) {
                    toast("开通成功")
                    finish()
                } else {
                    toast("支付未完成，会员未开通：$msg")
                }
            }
        }
    }
}
