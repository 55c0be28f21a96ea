/*
 * On launch, either goes straight to MainActivity or shows a consent dialog that cannot be
 * cancelled. The flag under KEY_AGREED is written only on consent. openMain starts Umeng before
 * MainActivity, then finishes the launcher so Back does not return to it.
 */
package com.cynemex.ai15.ui

import android.content.Intent
import android.os.Bundle
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.MyApplication
import com.cynemex.ai15.databinding.ActivitySplLaunchBinding
import com.cynemex.ai15.dialog.ConsentDialog
import utils.PreferenceStore

/**
 * Launcher. Analytics start only after consent; once given, the consent dialog is not shown again.
 * Rejecting closes the app.
 */
class SplLaunchActivity : BaseActivity<ActivitySplLaunchBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_spl_launch

    override fun init() {
        if (PreferenceStore.get(KEY_AGREED, false) as Boolean) {
            openMain()
            return
        }
        val dialog = ConsentDialog()
        // Back and outside taps cannot dismiss the dialog, so the user must press consent or
        // reject.
        dialog.isCancelable = false
        dialog.setDialog(object : ConsentDialog.ConsentCallback {
            override fun onConsent() {
                PreferenceStore.put(KEY_AGREED, true)
                openMain()
            }

            override fun onReject() = finish()
        })
        dialog.show(supportFragmentManager, "ConsentDialog")
    }

    private fun openMain() {
        MyApplication.getInstance().initUmeng()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        /**
         * The stored preference key. The read defaults to false, so changing this key shows the
         * dialog again to every existing user.
         */
        const val KEY_AGREED = "HTTP_AGREED"
    }
}
