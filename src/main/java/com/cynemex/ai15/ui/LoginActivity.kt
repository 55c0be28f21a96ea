/*
 * Runs a screen with two modes, login and registration, kept in numFlag as 1 or 2; setBtnClick
 * switches the mode and redraws the form. A cached config flag for SMS verification decides
 * whether the account is an 11-digit phone number and whether registration needs a code. Submit
 * checks the fields in a fixed order and requires the agreement box. It then shows a loading
 * dialog that cannot be cancelled and calls loginOrRegister. Login results come back as an
 * AutoLoginEvent. A successful SMS registration posts an EventRegister, which this activity also
 * receives and uses to log in.
 */
package com.cynemex.ai15.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.mylhyl.circledialog.BaseCircleDialog
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.databinding.ActivityLoginDaohang19Binding
import com.cynemex.ai15.dialog.DialogPassWord
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.ext.getAiUseCount
import com.cynemex.ai15.ext.toast
import com.cynemex.ai15.net.CacheUtils
import com.cynemex.ai15.net.HttpManager
import com.cynemex.ai15.net.NetManager
import com.cynemex.ai15.net.constants.SysConfigEnum
import com.cynemex.ai15.net.event.AutoLoginEvent
import com.cynemex.ai15.net.event.EventRegister

import progress.LoadingDialog

import java.util.regex.Matcher
import java.util.regex.Pattern

import utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录注册页
 */
class LoginActivity : BaseActivity<ActivityLoginDaohang19Binding>() {

    /**
     * Set in init from one of two string resources, chosen by the SMS flag. It is shown when the
     * account is empty, both on submit and in onRegisterEvent.
     */
    var emptyNameTip = "";
    val emptyPasswordTip = "密码不能为空";

    /**
     * Both layoutAgree and ivCheck flip this flag. While it is false, submit opens PublicDialog
     * type 3 and stops there.
     */
    var mFlagIsCheck = false

    /**
     * Looked up in init just before the final setBtnClick(1). setBtnClick uses this with !!, so
     * calling it before the lookup would throw.
     */
    var btnText: TextView? = null

    /**
     * Starts at 0, so the first setBtnClick(1) in init is not skipped by its same-mode early
     * return, and the login layout is drawn.
     */
    var numFlag = 0;//1登录

    /**
     * Holds the most recently shown loading dialog; each new one replaces the reference.
     * Dismissals use a safe call, so a null reference is skipped.
     */
    var circleDialog: BaseCircleDialog? = null;
    override fun isUserEvent(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_login_daohang19

    /**
     * Used to show the failure message from onAutoLoginEvent.
     */
    open fun sucToast(str: String) {
        ToastUtils.showText(this, str, 0)
    }

    override fun init() {

        viewBinding.tvForgetPassword.setOnClickListener {
            DialogPassWord.create().show(supportFragmentManager, "DialogPassWord")
        }

        // In SMS mode the account field becomes a phone field: its label, input type and hint
        // change.
        if (CacheUtils.getConfigBoolean(
                SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false
            )
        ) {
            emptyNameTip = resources.getString(R.string.yhmbnwk2);
            viewBinding.tvAccountLabel.setText("手机号");
            viewBinding.etAccount.inputType = InputType.TYPE_CLASS_PHONE;
            viewBinding.etAccount.setHint(R.string.qsrndsjh);
        } else {
            emptyNameTip = resources.getString(R.string.yhmbnwk);
        }
        findViewById<View>(R.id.imgReturn).setOnClickListener {
            finish()
        }

        viewBinding.tvRegister.setOnClickListener {
            setBtnClick(2);
        }
        viewBinding.tvLogin.setOnClickListener {
            setBtnClick(1);
        }

        viewBinding.tvUserAgreement.setOnClickListener {
            PrivacyActivity.startIntent(this@LoginActivity, 1)
        }

        viewBinding.tvPrivacyPolicy.setOnClickListener {
            PrivacyActivity.startIntent(this@LoginActivity, 2)
        }

        //验证码发送
        viewBinding.tvGetCode.setOnClickListener {
            // The only check is a length of exactly 11 characters; the content is not checked
            // further before the send.
            val phone = viewBinding.etAccount.text.toString()
            if (!TextUtils.isEmpty(phone) && phone.length == 11) {

                circleDialog =
                    LoadingDialog.Builder().setWidth(0.50f)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setText("正在发送验证码...")
                        .setProgressStyle(1)
                        .show(supportFragmentManager)

                // The dialog is dismissed whatever the result. A result equal to "---" starts the
                // 60-second countdown; any other value is shown to the user as a toast.
                HttpManager.sendCode(viewBinding.etAccount.text.toString(), {
                    circleDialog?.dismiss()
                    if (it == "---") {
                        countDownTimer.start()
                        toast(this@LoginActivity, "验证码已发送")
                    } else {
                        toast(this@LoginActivity, it)
                    }
                }, this@LoginActivity)
            } else {
                toast(this@LoginActivity, "请输入正确的手机号码")
            }
        }

        //是否阅读
        viewBinding.layoutAgree.setOnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.ivCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.ivCheck.setOnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.ivCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }

        btnText = findViewById(R.id.tvClickYes)
        viewBinding.layoutSubmit.setOnClickListener {
            // The checks run in order and the first failure shows a message and ends the click.
            // Example: with SMS off, account "ab" has length 2, which is below 3, so the 3–11
            // message appears and the password is never checked.
            if (TextUtils.isEmpty(viewBinding.etAccount.text.toString())) {
                ToastUtils.showText(this, emptyNameTip, 0)
                return@setOnClickListener
            }

            if (CacheUtils.getConfigBoolean(
                    SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false
                )
            ) {
                if (viewBinding.etAccount.text.toString().length != 11) {
                    ToastUtils.showText(this, getString(R.string.qsrzqdsjhm), 0)
                    return@setOnClickListener
                }
            } else {
                if (viewBinding.etAccount.text.toString().length < 3 || viewBinding.etAccount.text.toString().length > 11
                ) {
                    ToastUtils.showMessage(this, "请输入3-11位的用户名")
                    return@setOnClickListener
                }
            }

            // This range applies in both modes; a password of 5 or 17 characters is rejected.
            if (viewBinding.etPassword.text.toString().length < 6 || viewBinding.etPassword.text.toString().length > 16) {
                ToastUtils.showMessage(this, "请输入6-16位的密码")
                return@setOnClickListener
            }
            // Only characters in hasSpecialCharacter's class are rejected; characters outside that
            // class pass this check.
            if (hasSpecialCharacter(viewBinding.etPassword.text.toString())) {
                ToastUtils.showMessage(this, "密码只能输入字母和数字")
                return@setOnClickListener
            }
            // These checks run in registration mode only: a non-empty code when SMS is on, then
            // the confirm-password length, then a match with the password.
            if (numFlag == 2) {

                if (CacheUtils.getConfigBoolean(
                        SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false
                    )
                ) {
                    if (TextUtils.isEmpty(viewBinding.etCode.text.toString())) {
                        ToastUtils.showText(this, "请输入验证码", 0)
                        return@setOnClickListener
                    }
                }

                if (viewBinding.etConfirmPassword.text.toString().length < 6 || viewBinding.etConfirmPassword.text.toString().length > 16) {
                    ToastUtils.showMessage(this, "请输入6-16位的密码")
                    return@setOnClickListener
                }
                if (viewBinding.etPassword.text.toString() != viewBinding.etConfirmPassword.text.toString()) {
                    ToastUtils.showResource(
                        this,
                        R.string.two_input_inconformity,
                        0
                    )
                    return@setOnClickListener
                }
            }
            // The dialog's ok callback does nothing, so the box must still be ticked by hand. The
            // click returns whatever the user picks in the dialog.
            if (!mFlagIsCheck) {
                //没选中
                val publicDialog = PublicDialog.createWithType(3)
                publicDialog.setOkCallback {

                }
                publicDialog.show(supportFragmentManager, "PublicDialog")
                return@setOnClickListener
            }

            // This local is the loading text; the empty-account message is in emptyNameTip.
            val str = if (numFlag == 1) "正在登录..." else "正在注册..."
            // Not cancelable, so the user cannot dismiss it while the request runs; it is closed
            // by onAutoLoginEvent or the register callbacks.
            circleDialog =
                LoadingDialog.Builder().setWidth(0.50f)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setText(str)
                    .setProgressStyle(1)
                    .show(supportFragmentManager)

            // Runs only after every check has passed and the loading dialog is showing.
            loginOrRegister()
        }


        setBtnClick(1);
    }

    /**
     * Compiles the pattern on each call. find() is true if any one character of the class appears
     * anywhere in the input. Example: "abc123" gives false; "abc#12" gives true because of '#'.
     */
    private fun hasSpecialCharacter(input: String): Boolean {
        // 定义特殊字符的正则表达式
        val specialChars =
            "[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val pattern: Pattern = Pattern.compile(specialChars)
        val matcher: Matcher = pattern.matcher(input)
        return matcher.find()
    }

    /**
     * 倒计时
     */
    @SuppressLint("SetTextI18n")
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        // Seconds are truncated by integer division: 59,980 ms shows "59 S". The button is not
        // clickable while the countdown runs.
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            viewBinding.tvGetCode.text = "$seconds S"
            viewBinding.tvGetCode.setTextColor(Color.parseColor("#A7A7C0"))
            viewBinding.tvGetCode.isClickable = false
        }

        // Restores the label, the colour and clickability, so a new code can be requested.
        override fun onFinish() {
            viewBinding.tvGetCode.text = "获取验证码"
            viewBinding.tvGetCode.setTextColor(Color.parseColor("#ffffff"))
            viewBinding.tvGetCode.isClickable = true
        }
    }


    /**
     * Cancelling first keeps later ticks from writing to the views of a destroyed activity.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    //1登录,2注册
    private fun setBtnClick(num: Int) {
        // Tapping the current mode again does nothing. A real switch clears all four inputs, so
        // typed values are not carried from one mode to the other.
        if (numFlag == num) return;
        viewBinding.tvForgetPassword.visibility = if (num == 1) View.VISIBLE else View.GONE;
        viewBinding.etAccount.setText("");
        viewBinding.etPassword.setText("");
        viewBinding.etConfirmPassword.setText("");
        viewBinding.etCode.setText("")
        numFlag = num;
        viewBinding.tvLogin.setTextColor(if (num == 1) Color.parseColor("#ffffff") else Color.parseColor("#A7A7C0"));
        viewBinding.loginIndicator.visibility = if (num == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.registerIndicator.visibility = if (num == 2) View.VISIBLE else View.INVISIBLE
        viewBinding.tvLogin.setBackgroundResource(if (num == 1) R.drawable.grent_loginbtn else R.drawable.shapebg_3e3e7c_radio54);
        viewBinding.tvRegister.setBackgroundResource(if (num != 2) R.drawable.shapebg_3e3e7c_radio54 else R.drawable.grent_loginbtn);
        viewBinding.layoutTop.setBackgroundResource(if (num == 1) R.mipmap.loginbgtop2 else R.mipmap.loginbgtop3);
        viewBinding.tvRegister.setTextColor(if (num == 2) Color.parseColor("#ffffff") else Color.parseColor("#A7A7C0"));
        // Registration shows the confirm-password row. It shows the code row only when the SMS
        // flag is on; login hides both rows.
        if (num == 2) {
            viewBinding.tvTitle.text = "注册";
            btnText!!.text = "立即注册"
            if (CacheUtils.getConfigBoolean(
                    SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false
                )
            ) {
                viewBinding.layoutCode.visibility = View.VISIBLE
                viewBinding.lineCode.visibility = View.VISIBLE
            } else {
                viewBinding.layoutCode.visibility = View.GONE
                viewBinding.lineCode.visibility = View.GONE
            }
            viewBinding.tvConfirmPasswordLabel.visibility = View.VISIBLE
            viewBinding.etConfirmPassword.visibility = View.VISIBLE
            viewBinding.lineConfirmPassword.visibility = View.VISIBLE
        } else {
            viewBinding.tvTitle.text = "登录";
            btnText!!.text = "立即登录";
            viewBinding.layoutCode.visibility = View.GONE
            viewBinding.lineCode.visibility = View.GONE
            viewBinding.tvConfirmPasswordLabel.visibility = View.GONE
            viewBinding.etConfirmPassword.visibility = View.GONE
            viewBinding.lineConfirmPassword.visibility = View.GONE
        }
    }


    /**
     * The login branch takes no callback here; its result arrives as an AutoLoginEvent, and
     * onAutoLoginEvent dismisses the loading dialog.
     */
    private fun loginOrRegister() {
        if (numFlag == 1) {
            //登录
            NetManager.logNet(
                viewBinding.etAccount.text.toString(),
                viewBinding.etPassword.text.toString()
            )
        } else {
            // The SMS flag is read again here rather than from the mode, so it picks the SMS or
            // plain registration call at the time of submit.
            if (CacheUtils.getConfigBoolean(
                    SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false
                )
            ) {
                //注册
                HttpManager.registerSms(
                    viewBinding.etAccount.text.toString(),
                    viewBinding.etPassword.text.toString(),
                    viewBinding.etCode.text.toString()
                ) { code, msg ->
                    runOnUiThread {
                        circleDialog?.dismiss()
                        // An empty code counts as failure. The server message is shown, or a
                        // default text if the message is empty too.
                        if (TextUtils.isEmpty(code)) {
                            //不成功
                            ToastUtils.showText(this, if (TextUtils.isEmpty(msg)) "注册失败" else msg, 0)
                        } else {
                            // Switching to login first sets numFlag to 1, so the EventRegister
                            // posted next reaches onRegisterEvent (delivered at once on the main
                            // thread) and its loginOrRegister() call takes the login branch rather
                            // than registering again.
                            setBtnClick(1)
                            EventBus.getDefault().post(EventRegister(code, msg))
                            ToastUtils.showText(this, "注册成功", 0)
                        }
                    }
                }

            } else {
                //注册
                HttpManager.register(
                    viewBinding.etAccount.text.toString(),
                    viewBinding.etPassword.text.toString()
                ) { code, msg ->
                    runOnUiThread {
                        // After a non-empty code this branch only dismisses the dialog. It posts
                        // no event and keeps the registration mode.
                        circleDialog?.dismiss()
                        if (TextUtils.isEmpty(code)) {
                            //不成功
                            ToastUtils.showText(this, if (TextUtils.isEmpty(msg)) "注册失败" else msg, 0)
                        }
                    }
                }

            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterEvent(event: EventRegister) {
        // An event with a null name is ignored, with no message. An empty name or password shows
        // the matching tip and stops.
        val username = event.name
        if (username != null) {
            if (TextUtils.isEmpty(username)) {
                //用户名不能为空
                ToastUtils.showText(this, emptyNameTip, 0)
                return
            }
            if (TextUtils.isEmpty(event.password)) {
                //密码不能为空
                ToastUtils.showText(this, emptyPasswordTip, 0)
                return
            }

            // When reached from the registration callback, numFlag is already 1, so the login text
            // is shown here.
            val str = if (numFlag == 1) "正在登录..." else "正在注册..."
            circleDialog =
                LoadingDialog.Builder().setWidth(0.50f)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setText(str)
                    .setProgressStyle(1)
                    .show(supportFragmentManager)

            // setBtnClick(1) cleared the fields before the event was posted. Refilling them here
            // matters because loginOrRegister reads the account and password from the views.
            viewBinding.etAccount.setText(username)
            viewBinding.etPassword.setText(event.password)
            loginOrRegister()

        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLoginEvent(event: AutoLoginEvent?) {
        // Dismissed before the null check, so the loading dialog closes even when the event is
        // null.
        circleDialog?.dismiss()
        if (event != null) {
            if (!event.isSuccess) {
                //不成功
                sucToast(event.msg + "")
            } else {
                //登陆成功
                //调取AI次数
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                    //这时候才请求
                    getAiUseCount(this@LoginActivity) {
                        //剩余次数
                    }
                }
                // Called straight after starting the count request, without waiting for its
                // result.
                finish()
            }

        }
    }


}
