package com.salesforce.android.smi.common.internal.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Debounced action: each [launch] cancels the one still waiting, so only the last call within
 * the delay runs.
 */
class Throttle private constructor(
    private val delayMillis: Long,
    private val block: suspend (Any?) -> Any?,
) {
    private var pending: Job? = null

    @Synchronized
    fun launch(coroutineScope: CoroutineScope, arg: Any?): Job {
        pending?.cancel()
        return coroutineScope.launch {
            delay(delayMillis)
            block(arg)
        }.also { pending = it }
    }

    /**
     * First-wins throttle: a call within [windowMillis] of the call that started the running
     * action gets that action's result instead of starting another.
     */
    class First<I, O> internal constructor(
        private val windowMillis: Long,
        private val block: suspend (I) -> O,
    ) {
        private var last: Deferred<O>? = null
        private var lastStart = 0L

        suspend fun async(arg: I): O = coroutineScope {
            val running = synchronized(this@First) {
                val now = System.currentTimeMillis()
                last?.takeIf { now - lastStart < windowMillis }
                    ?: async { block(arg) }.also {
                        last = it
                        lastStart = now
                    }
            }
            running.await()
        }
    }

    object Factory {
        fun <I, O> first(windowMillis: Long, block: suspend (I) -> O): First<I, O> = First(windowMillis, block)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <I> debounce(delayMillis: Long, block: suspend (I) -> Any?): Throttle =
            Throttle(delayMillis) { block(it as I) }
    }
}
