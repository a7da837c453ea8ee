/*
 * Reveals a text step by step for streaming display by growing a prefix of state.text and adding a
 * cursor string. Progress lives in the passed StreamingTextState (currentIndex and breakIterator),
 * so it carries across recompositions.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextState

import kotlinx.coroutines.delay

@Composable
internal fun streamingTextAnimation(
    state: StreamingTextState,
    rate: Long,
    onDelay: suspend (Long) -> Unit = { delay(it) },
): String {
    // Holds the last returned value, which is returned when state.text is null.
    val streamingText: MutableState<String> = remember { mutableStateOf(String.EMPTY_STRING) }
    val cursorString = stringResource(id = R.string.smi_streaming_text_cursor)
    val layoutDirection: LayoutDirection = LocalLayoutDirection.current

    return state.text?.run {
        val currentIndex = state.currentIndex

        // Keyed on currentIndex, so each new index resets the shown prefix to the first
        // currentIndex characters.
        val streamingTextBase: MutableState<String> = remember(currentIndex) { mutableStateOf(subSequenceSafe(startIndex = 0, endIndex = currentIndex)) }

        val lastIndex = state.lastIndex

        // return the whole text if it is not from a streaming token source and has not started, OR currentIndex reached the end of the text
        if (!state.isStreamingTokenSource && currentIndex == 0 || currentIndex == lastIndex) return@run this

        // Keyed on the text, so a new text restarts the loop. Each step shows the prefix up to
        // index, moves currentIndex to the next break, or to lastIndex when next() is negative,
        // then waits rate.
        LaunchedEffect(this) {
            for (index in currentIndex until lastIndex) {
                streamingTextBase.value = subSequenceSafe(startIndex = 0, endIndex = index)
                val nextBreakingPoint = state.breakIterator.next()
                state.currentIndex = if (nextBreakingPoint < 0) lastIndex else nextBreakingPoint
                onDelay(rate)
            }
        }
        // The cursor goes after the text in LTR and before it in RTL.
        val streamedValue = when (layoutDirection) {
            LayoutDirection.Rtl -> cursorString + streamingTextBase.value
            LayoutDirection.Ltr -> streamingTextBase.value + cursorString
        }
        streamingText.value = streamedValue
        streamedValue
    } ?: streamingText.value
}

/**
 * Clamps both indexes to 0..length, so "hello" with (0, 9) gives "hello". If start exceeds end,
 * the whole string is returned.
 */
private fun String.subSequenceSafe(startIndex: Int, endIndex: Int): String {
    return try {
        substring(startIndex = startIndex.coerceIn(0, length), endIndex = endIndex.coerceIn(0, length))
    } catch (e: Exception) {
        this
    }
}
