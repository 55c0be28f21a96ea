package com.cynemex.ai15.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai15.dialog.PublicDialog
import com.cynemex.ai15.net.AppExecutors
import com.cynemex.ai15.net.CacheUtils
import com.cynemex.ai15.net.HttpManager
import com.cynemex.ai15.net.constants.FeatureEnum
import com.cynemex.ai15.net.constants.SysConfigEnum
import com.cynemex.ai15.ui.LoginActivity
import com.cynemex.ai15.ui.PayActivity

/** Runs action when logged in; otherwise asks to log in (PublicDialog type 7), OK opens LoginActivity. */
fun FragmentActivity.ensureLogin(action: () -> Unit) {
    if (CacheUtils.isLogin()) return action()
    PublicDialog.createWithType(7).setOkCallback { startActivity(Intent(this, LoginActivity::class.java)) }
        .show(supportFragmentManager, "PublicDialog")
}

/** Refreshes config, VIP state and use count from the server, then runs action on the main thread. */
fun getAiUseCount(activity: Activity, action: () -> Unit) = AppExecutors.runNetworkIO {
    HttpManager.refreshUser()
    activity.runOnUiThread { action() }
}

@JvmName("getAiUseCountOn")
fun Activity.getAiUseCount(action: () -> Unit) = getAiUseCount(this, action)

/** The pay gate: runs action for VIP users, when pay is not needed, or while free uses are left; else opens PayActivity. */
fun ensureUsePay(activity: Activity, action: () -> Unit) {
    if (CacheUtils.canUse(FeatureEnum.AI_TOOL) || !CacheUtils.isNeedPay
        || CacheUtils.getUseCount() < CacheUtils.getConfigInt(SysConfigEnum.FREE_USE_COUNT)
    ) return action()
    toast(activity, "免费次数已用完，请开通会员")
    activity.startActivity(Intent(activity, PayActivity::class.java))
}

@JvmName("ensureUsePayOn")
fun Activity.ensureUsePay(action: () -> Unit) = ensureUsePay(this, action)

/** Runs action once storage read/write is granted; otherwise asks for it (tap again after granting). */
fun ensureWriteAndReadPermission(activity: Activity, action: () -> Unit) {
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) action()
    else ActivityCompat.requestPermissions(activity, permissions, 1)
}

@JvmName("ensureWriteAndReadPermissionOn")
fun Activity.ensureWriteAndReadPermission(action: () -> Unit) = ensureWriteAndReadPermission(this, action)

fun toast(context: Context, msg: CharSequence?) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

@JvmName("toastOn")
fun Context.toast(msg: CharSequence?) = toast(this, msg)

fun Context.toastLong(msg: CharSequence?) = Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
