/*
 * Starts the text-send chain: getAiUseCount receives a SendDatesPayAction holding str.
 */
package com.cynemex.ai15.ui

import com.cynemex.ai15.ext.getAiUseCount

class SendDatesUseCountAction(private val activity: ChatAiActivity,private val str : String):()->Unit {
    override fun invoke() {
        getAiUseCount(activity,SendDatesPayAction(activity,str))
    }
}
