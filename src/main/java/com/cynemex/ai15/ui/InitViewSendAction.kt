/*
 * Hides the keyboard for the input field, then sends through activity.sendData.
 */
package com.cynemex.ai15.ui

import util.InputUtils

class InitViewSendAction(private val activity: ChatAiActivity):()->Unit {
    override fun invoke() {
        InputUtils.hideKeyboard(activity.viewBinding.editText, activity)
        activity.sendData()
    }
}
