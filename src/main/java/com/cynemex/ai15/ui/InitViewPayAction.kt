/*
 * Gives ensureUsePay an InitViewSendAction for the same activity as its follow-up.
 */
package com.cynemex.ai15.ui

import com.cynemex.ai15.ext.ensureUsePay

class InitViewPayAction(private val activity: ChatAiActivity):()->Unit {
    override fun invoke() {
        ensureUsePay(activity, InitViewSendAction(activity))
    }
}
