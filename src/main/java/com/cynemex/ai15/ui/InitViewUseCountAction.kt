/*
 * Starts the chain: getAiUseCount receives an InitViewPayAction built for this activity.
 */
package com.cynemex.ai15.ui

import com.cynemex.ai15.ext.getAiUseCount

class InitViewUseCountAction(private val activity: ChatAiActivity):()->Unit {
    override fun invoke() {
        getAiUseCount(activity,InitViewPayAction(activity))
    }
}
