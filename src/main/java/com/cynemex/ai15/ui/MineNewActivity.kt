/*
 * Renders the account page and sends each of its buttons to another screen or to a dialog flow.
 * The page state depends on whether a user name is cached, whether the AI tool feature is usable,
 * and whether payment is switched on. updateData is the single method that sets that state. It
 * runs on every resume, right after a local logout, and from the EventBus handlers for payment,
 * auto-login and account deletion. Cancelling the account takes two dialogs and a network call.
 * Its result comes back as a DeleteUserEvent, which also closes the loading dialog opened before
 * the call.
 */
package com.cynemex.ai15.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.database.entity.CreationListInfo
import com.cynemex.ai15.databinding.ActivityMineMainBinding
import com.cynemex.ai15.dialog.DialogCancel
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.net.CacheUtils
import com.cynemex.ai15.net.InterfaceManager.LoginNet
import com.cynemex.ai15.net.constants.FeatureEnum
import com.cynemex.ai15.net.event.AutoLoginEvent
import com.cynemex.ai15.net.event.DeleteUserEvent
import com.cynemex.ai15.net.event.PayEvent
import com.cynemex.ai15.net.event.PayResultEvent

import config.AppConfig

import utils.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineNewActivity: com.cynemex.ai15.ui.BaseActivity<ActivityMineMainBinding>() {
    override fun isUserEvent(): Boolean = true
    override fun isUserADControl(): Boolean = true
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_main
    }

    var list: List<CreationListInfo> = ArrayList()
    override fun init() {
        initViews()

        // The banner ad goes into the layout's own container, once, after the click handlers are
        // wired.
        adControl.setAdLayout(viewBinding.bannerContainer, this)
    }

    private fun initViews() {
        viewBinding.back.setOnClickListener { finish() }
        viewBinding.feedback.setOnClickListener { startActivity(Intent(this@MineNewActivity, FeedBackActivity::class.java)) }
        viewBinding.shareApp.setOnClickListener { startActivity(Intent(this@MineNewActivity, ShareAppActivity::class.java)) }
        viewBinding.privacy.setOnClickListener { PrivacyActivity.startIntent(this,2) }
        // First dialog collects text, and empty input only shows a toast and stops. Non-empty text
        // is passed into the confirm dialog, whose OK callback hands text to logoutAccount. The
        // loading dialog shown here stays up until onDeleteUserEvent hides it.
        viewBinding.cancelAccount.setOnClickListener {
            val dialogCancel = DialogCancel.create()
            dialogCancel.setCallback { e ->
                if (TextUtils.isEmpty(e)) {
                    ToastUtils.show(this@MineNewActivity, "请输入内容")
                } else {
                    val dialoga = PublicDialog.createWithText(4, e)
                    dialoga.setOkCallback { text ->
                        showLoadDialog(false)
                        LoginNet.logoutAccount(text)
                    }
                    dialoga.show(supportFragmentManager, "PublicDialog")
                }
            }
            dialogCancel.show(supportFragmentManager, "DialogCancel")
        }

        viewBinding.report.setOnClickListener { startActivity(Intent(this@MineNewActivity, ReportActivity::class.java)) }
        viewBinding.aboutUs.setOnClickListener { startActivity(Intent(this@MineNewActivity, AboutMeActivity::class.java)) }
        viewBinding.picComprehend.setOnClickListener { startActivity(Intent(this@MineNewActivity, PicComprehendHistoryRecordActivity::class.java)) }
        viewBinding.instruct.setOnClickListener { startActivity(Intent(this@MineNewActivity, InstructActivity::class.java)) }


        viewBinding.agreement.setOnClickListener { PrivacyActivity.startIntent(this,1) }
        // This label and the login button both open the login screen only when no user name is
        // cached. For a logged-in user, tapping them does nothing.
        viewBinding.tvUserId.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.userPassword.userName)) {
                startActivity(Intent(this@MineNewActivity, LoginActivity::class.java))
            }
        }
        viewBinding.login.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.userPassword.userName)) {
                startActivity(Intent(this@MineNewActivity, LoginActivity::class.java))
            }
        }
        // A logged-in user goes straight to the payment screen. Otherwise a prompt dialog appears,
        // and only its OK button leads to login.
        viewBinding.openVip.setOnClickListener {
            if (!TextUtils.isEmpty(CacheUtils.userPassword.userName)) {
                startActivity(Intent(this@MineNewActivity, PayActivity::class.java))
            } else {
                val dialog = PublicDialog.createWithType(7)
                dialog.setOkCallback {
                    startActivity(Intent(this@MineNewActivity, LoginActivity::class.java))
                }
                dialog.show(supportFragmentManager, "PublicDialog")
            }
        }


        // Logout clears the cached login locally and then calls updateData directly, because no
        // event arrives to refresh the page.
        viewBinding.logout.setOnClickListener {
            val dialog = PublicDialog.createWithType(12)
            dialog.setOkCallback {
                CacheUtils.exitLogin()
                updateData()
            }
            dialog.show(supportFragmentManager, "PublicDialog")
        }
    }


    /**
     * A non-empty cached user name counts as logged in. For example, a logged-in user without the
     * feature, with payment shown, sees the buy button and the plain header. The same user with
     * the feature has the button hidden and gets the VIP header. A logged-out user sees the button
     * whenever payment is shown, with no check of the feature.
     */
    private fun updateData() {
        // This is worked out in both branches, but only the logged-in branch reads it.
        val isVip = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        if (!TextUtils.isEmpty(CacheUtils.userPassword.userName)) {
            viewBinding.tvUserId.text = "ID：" + CacheUtils.userPassword.userName

            //已登录的
            if (AppConfig.isShowPay() || CacheUtils.isNeedPay) {
                viewBinding.openVip.visibility = if (isVip) View.GONE else View.VISIBLE
            } else {
                viewBinding.openVip.visibility = View.GONE
            }

            viewBinding.tvUserId.visibility = View.VISIBLE
            viewBinding.ivHeader.setImageResource(if (isVip) R.mipmap.loginheadervip else R.mipmap.loginheader)
            viewBinding.tvLoginHint.visibility = View.GONE
            viewBinding.login.visibility = View.GONE
            viewBinding.logout.visibility = View.VISIBLE
            viewBinding.cancelAccount.visibility = View.VISIBLE
        } else {
            // Logged out: the account actions and the user ID are hidden, while the login hint,
            // the login button and the default header are shown.
            viewBinding.cancelAccount.visibility = View.GONE
            viewBinding.logout.visibility = View.GONE
            viewBinding.tvUserId.visibility = View.GONE
            viewBinding.ivHeader.setImageResource(R.mipmap.imgminestops)
            viewBinding.tvLoginHint.visibility = View.VISIBLE
            viewBinding.login.visibility = View.VISIBLE

            //没有登录的
            if (AppConfig.isShowPay() || CacheUtils.isNeedPay) {
                viewBinding.openVip.visibility = View.VISIBLE
            } else {
                viewBinding.openVip.visibility = View.GONE
            }
        }
    }

    /**
     * Refreshing on every resume brings back the current state after returning from the login or
     * payment screens. Any exception is printed rather than allowed to crash the screen.
     */
    override fun onResume() {
        super.onResume()
        try {
            updateData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null event or a failed payment leaves the page unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent?) {
        try {
            if (event != null && event.isSuccess) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This handler reads isSucceed, while the other payment event reads isSuccess, and only
     * success re-renders the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(payEvent: PayEvent) {
        try {
            if (payEvent.isSucceed) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLoginEvent(event: AutoLoginEvent?) {
        // Only a successful auto-login re-renders, so a failed one leaves the logged-out layout as
        // it was.
        if (event != null && event.isSuccess) {
            try {
                updateData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteUserEvent(event: DeleteUserEvent?) {
        // The loading dialog is hidden before the null check, so it closes for every delivered
        // event.
        hideLoadDialog()
        if (event != null) {
            if (event.isSuccess) {
                Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show()
                updateData()
            } else {
                // On failure the event's message is shown if it has one, and a fixed retry text is
                // shown otherwise.
                if (!TextUtils.isEmpty(event.msg)) {
                    Toast.makeText(this, event.msg + "", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "注销失败，请重试！", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
