/*
 * Runs background work on one shared, unbounded cached thread pool.
 */
package com.cynemex.ai15.net

import java.util.concurrent.Executors

object AppExecutors {
    private val networkIO = Executors.newCachedThreadPool()

    @JvmStatic
    fun runNetworkIO(task: Runnable) = networkIO.execute(task)
}
