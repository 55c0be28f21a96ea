/*
 * Gives ensureUsePay a SendDatesSendAction carrying the same activity and text string.
 */
package com.cynemex.ai15.ui

import com.cynemex.ai15.ext.ensureUsePay

class SendDatesPayAction(private val activity: ChatAiActivity,private val str:String):()->Unit {
    override fun invoke() {
        ensureUsePay(activity, SendDatesSendAction(activity,str))
    }
}
