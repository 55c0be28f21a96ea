/*
 * Fills an about screen with a title, the app's icon and label, and its version name. It needs no
 * user input or network.
 */
package com.cynemex.ai15.ui

import android.os.Bundle
import com.xxtzhinedh.ltxz.R
import com.cynemex.ai15.databinding.ActivityAboutMeBinding

/**
 * App icon, name and version, read from the installed package.
 */
class AboutMeActivity : BaseActivity<ActivityAboutMeBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_about_me

    override fun init() {
        getCustomTitle("关于我们")
        viewBinding.ivIcon.setImageDrawable(applicationInfo.loadIcon(packageManager))
        viewBinding.tvAppName.text = applicationInfo.loadLabel(packageManager)
        // A null versionName would show as the text null after the prefix.
        viewBinding.tvVersion.text = "版本号：" + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
