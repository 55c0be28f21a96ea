/*
 * Puts str in the input field, calls sendData, then empties the field again.
 */
package com.cynemex.ai15.ui

class SendDatesSendAction(private val activity: ChatAiActivity, private val str: String):()->Unit {
    override fun invoke() {
        activity.viewBinding.editText.setText(str)
        activity.sendData()
        activity.viewBinding.editText.setText("")
    }
}
