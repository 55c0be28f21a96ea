/*
 * Hosts a three-page ViewPager2 with swiping turned off, switched by three tab views, and a
 * settings popup that leads to login, payment, profile, feedback and collection screens. init
 * wires the popup, builds the pager, attaches the tab listeners, shows a first-run risk tip and
 * warns when offline. If a user name is stored, it also calls getAiUseCount two seconds later. The
 * two chat entry methods nest ensureLogin, getAiUseCount and ensureUsePay callbacks before opening
 * ChatAiActivity, and back presses go through an exit dialog.
 */
package com.cynemex.ai15.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.xxtzhinedh.ltxz.R
import com.yalantis.ucrop.util.DensityUtil
import com.cynemex.ai15.databinding.ActivityMainBinding
import com.cynemex.ai15.dialog.DialogExit
import com.cynemex.ai15.dialog.DialogTipAiFirst
import com.cynemex.ai15.entity.ModelInfo
import com.cynemex.ai15.ext.ensureLogin
import com.cynemex.ai15.ext.ensureUsePay
import com.cynemex.ai15.ext.getAiUseCount
import com.cynemex.ai15.net.CacheUtils
import com.cynemex.ai15.net.constants.FeatureEnum
import com.cynemex.ai15.util.ClipboardUtils
import utils.ClickUtils
import utils.PreferenceStore
import utils.ToastUtils

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Serves pages from a list assigned after construction, and createFragment returns the
     * instance stored at that position.
     */
    class MyPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        var fragmentList: List<Fragment>? = null

        override fun createFragment(position: Int): Fragment {
            return fragmentList!![position]
        }

        override fun getItemCount(): Int {
            // Reports zero pages while the list is null, so the pager shows nothing until
            // fragmentList is set.
            return if (fragmentList == null) 0 else fragmentList!!.size
        }
    }

    /**
     * The order of adds in viewPagerSet fixes the tab positions that selectTab relies on.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    private var popupWindow: PopupWindow? = null
    private fun initTip() {
        //首次提示风险。
        val isTip = PreferenceStore.get("RiskTip", false) as Boolean
        // The flag is stored before the dialog is shown, so the first launch shows the tip and
        // later launches skip it, even if the dialog is closed at once.
        if (!isTip) {
            PreferenceStore.put("RiskTip", true)
            DialogTipAiFirst.create().show(supportFragmentManager, "DialogTipAiFirst")
        }
    }

    /**
     * The position must match the order of mFragments: 0 is MainFragment, 1 is MainChatFragment, 2 is
     * CreationFragments. Taps within 100 ms of an earlier one are ignored.
     */
    private fun selectTab(position: Int) {
        if (!ClickUtils.isEnabled(100)) return
        // A tab gets the highlighted drawable only when its index equals position, and the others
        // are reset to shape_nor, so for positions 0 to 2 exactly one tab looks selected.
        viewBinding.firstTab.setBackgroundResource(
            if (position == 0) R.drawable.selecter_main_3454fd_radio8
            else R.drawable.shape_nor
        )
        viewBinding.secondTab.setBackgroundResource(
            if (position == 1) R.drawable.selecter_main_3454fd_radio8
            else R.drawable.shape_nor
        )
        viewBinding.thirdTab.setBackgroundResource(
            if (position == 2) R.drawable.selecter_main_3454fd_radio8
            else R.drawable.shape_nor
        )
        viewBinding.viewPager.setOffscreenPageLimit(3);
        // Passing false jumps straight to the page without the scroll animation.
        viewBinding.viewPager.setCurrentItem(position, false)
    }


    private fun tabClick() {
        viewBinding.firstTab.setOnClickListener { selectTab(0) }
        viewBinding.secondTab.setOnClickListener { selectTab(1) }
        viewBinding.thirdTab.setOnClickListener { selectTab(2) }
    }


    private fun viewPagerSet() {
        NotifyFragment.newInstance()
        mFragments.add(MainFragment.newFragments())
        mFragments.add(MainChatFragment.newFragments())
        mFragments.add(CreationFragments.newFragments())
        val myPagerAdapter = MyPagerAdapter(this)
        myPagerAdapter.fragmentList = mFragments
        viewBinding.viewPager.adapter = myPagerAdapter
        viewBinding.viewPager.setOffscreenPageLimit(3);
        // With input disabled, pages change only through selectTab.
        viewBinding.viewPager.setUserInputEnabled(false);
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun init() {
        // A new popup is built on each tap and stored in popupWindow, so the item listeners below
        // dismiss the latest one.
        viewBinding.settingsButton.setOnClickListener { v ->
            // 实例化悬浮窗的布局
            val popupView = layoutInflater.inflate(R.layout.pop_layout, null)

            // 设置悬浮窗的点击事件
            popupView.findViewById<View>(R.id.linEdit).setOnClickListener {
                popupWindow!!.dismiss()
                val userPassword = CacheUtils.getUserPassword()
                // An empty stored user name counts as not logged in and sends the user to
                // LoginActivity instead of PayActivity.
                if (TextUtils.isEmpty(userPassword.getUserName())) {
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@MainActivity, PayActivity::class.java))
                }
            }
            popupView.findViewById<View>(R.id.linEdit2).setOnClickListener {
                popupWindow!!.dismiss()
                startActivity(Intent(this@MainActivity, MineNewActivity::class.java))
            }
            popupView.findViewById<View>(R.id.linEdit3).setOnClickListener {
                popupWindow!!.dismiss()
                startActivity(Intent(this@MainActivity, FeedBackActivity::class.java))
            }
            popupView.findViewById<View>(R.id.linEdit4).setOnClickListener {
                popupWindow!!.dismiss()
                val userPassword = CacheUtils.getUserPassword()
                if (TextUtils.isEmpty(userPassword.getUserName())) {
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@MainActivity, CollectActivity::class.java))
                }
            }

            // 实例化悬浮窗
            val width = WRAP_CONTENT
            val height = WRAP_CONTENT
            val focusable = true
            // Being focusable, together with isOutsideTouchable below, lets a tap outside the
            // popup close it.
            popupWindow = PopupWindow(popupView, width, height, focusable)

            // 设置悬浮窗的焦点，以便在点击外部时自动消失
            popupWindow!!.isFocusable = true
            popupWindow!!.isOutsideTouchable = true

            // 显示悬浮窗
            popupWindow!!.showAsDropDown(
                viewBinding.settingsButton,
                -DensityUtil.dip2px(this@MainActivity, 35f),
                -DensityUtil.dip2px(this@MainActivity, 8f)
            )
            // This runs after the popup is shown: for a logged-in user who can use AI_TOOL,
            // linEdit and viewvisible are hidden in the visible popup.
            val vip = CacheUtils.canUse(FeatureEnum.AI_TOOL)
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()) && vip) {
                popupView.findViewById<LinearLayout>(R.id.linEdit).visibility = View.GONE
                popupView.findViewById<View>(R.id.viewvisible).visibility = View.GONE
            }
        }

        // The pager must exist before tab clicks can call setCurrentItem on it.
        viewPagerSet()
        tabClick()
        initTip()
        //检查下有没有网络。
        if (!ClipboardUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "无网络连接，请检查网络设置")
        }
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            // The handler ignores the message code (1) and passes an empty callback, so only the
            // effects of getAiUseCount itself matter after the 2000 ms delay.
            object : Handler(Looper.getMainLooper()) {

                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    getAiUseCount() {}
                }
            }.sendEmptyMessageDelayed(1, 2000)
        }
    }

    /**
     * super is not called, so back never closes the activity directly; only the dialog callback
     * calls finish.
     */
    override fun onBackPressed() {
        DialogExit.create().apply {
            setCallback { finish() }
        }.show(supportFragmentManager, "MainDIAlog")
    }

    /**
     * Each step runs only when the previous one invokes its callback. The model gets "common"
     * followed by str as its second field, so str "abc" gives "commonabc", and str itself as its
     * third field.
     */
    fun toChatActivityStr(str: String) {
        ensureLogin {
            getAiUseCount {
                this.ensureUsePay {
                    val m = ModelInfo("对话", "common$str", str, "", 1, "dh", 0, "")
                    ChatAiActivity.startActivity(this@MainActivity, m)
                }
            }
        }

    }

    /**
     * Same login, use-count and payment chain as toChatActivityStr, but the given model is passed
     * on unchanged.
     */
    fun toChatActivityModel(str: ModelInfo) {
        ensureLogin {
            getAiUseCount {
                this.ensureUsePay {
                    ChatAiActivity.startActivity(this@MainActivity, str)
                }
            }
        }

    }
}
