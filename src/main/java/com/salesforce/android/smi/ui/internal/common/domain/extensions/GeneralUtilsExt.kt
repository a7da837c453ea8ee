package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.ranges.coerceIn
import kotlin.text.first

/**
 * Empty string constant
 */
internal val String.Companion.EMPTY_STRING: String
    inline get() = ""

/**
 * Get Kotlin String type Constant [String.SPACE]
 *
 * ex:
 *  `if (taintedText == String.SPACE)`
 */
internal val String.Companion.SPACE: String
    inline get() = " "

/**
 * Get the initials of the string. If the string has more than one word, the initials will be the first letter of the first word and the first letter of the last word.
 * @receiver String this string will be analyzed to get initials
 * @return String the upper-cased initials of the string
 */
internal fun String.getInitials(): String {
    val separator = String.SPACE

    // Splitting on single spaces leaves empty entries for runs of spaces, so they are filtered
    // out. Example: "  ann  lee bo " gives ["ann", "lee", "bo"] and initials "AB". A blank string
    // gives "".
    val words = this.trim().split(separator).filter { it.isNotEmpty() }

    val firstWord = if (words.isNotEmpty()) {
        words.first().first().toString().uppercase(Locale.ROOT)
    } else ""

    // A single word yields one letter, and middle words are always ignored.
    val lastWord = if (words.size > 1) {
        words.last().first().toString().uppercase(Locale.ROOT)
    } else ""
    return firstWord + lastWord
}

/**
 * A mutable data state variable
 * @param scope the scope of the Flow
 * @param initialValue the initial value of the State
 * @return the [MutableStateFlow] of the Flow
 */
internal fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> {
    val mutableState = MutableStateFlow(initialValue)
    // The collector runs until the scope is cancelled. A direct write to the returned state lasts
    // only until the upstream emits again.
    scope.launch {
        this@mutableStateIn.collect {
            mutableState.emit(it)
        }
    }
    return mutableState
}

/**
 * Minimum wait time before returning
 * @param minimumWaitTime time to wait before returning
 * @param callback lambda passed to perform any actions
 * @return returns the result of the [callback]
 */
internal suspend fun <T> minimumWait(
    minimumWaitTime: Long,
    callback: suspend () -> T
): T {
    val startTime = InternalDate.currentTime()
    // If the callback throws, the exception propagates and no delay happens.
    val result = callback.invoke()
    val endTime = InternalDate.currentTime()
    val actionTime = endTime - startTime
    // A callback that took longer than the minimum gets no delay. Example: minimum 500, action 200
    // gives a 300 ms delay. The upper bound stops a backwards clock jump from stretching the
    // delay.
    val delayTime = (minimumWaitTime - actionTime).coerceIn(minimumValue = 0L, maximumValue = minimumWaitTime)
    delay(delayTime)
    return result
}

/**
 * Return a value if an Int value is negative
 * @param fallback the fallback value to return if negative
 * @return this value or [fallback] if it is negative
 */
internal infix fun Int.ifNegative(fallback: Int): Int = if (this < 0) fallback else this
