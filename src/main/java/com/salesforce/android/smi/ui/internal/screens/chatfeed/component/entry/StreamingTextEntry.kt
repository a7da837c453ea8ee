/*
 * Renders an inbound chat entry whose text is revealed progressively, and reports whether that
 * entry still takes up room in the feed. rememberStreamingTextState creates or restores one
 * StreamingTextState per entry and refreshes it from the newest entry. StreamingTextEntry animates
 * that state's visibility, and isVisible reads the same transition.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

@Composable
internal fun StreamingTextEntry(
    state: StreamingTextState,
    entryId: String,
    citationContent: CitationContent? = null,
) {
    // Showing is instant, but when the text turns blank the entry shrinks away over 1000 ms rather
    // than disappearing at once.
    AnimatedVisibility(
        visibleState = state.isVisibleState,
        enter = EnterTransition.None,
        exit = shrinkVertically(
            animationSpec = tween(1000),
        )
    ) {
        // The visible text is the animated prefix, while the content description gives
        // accessibility the full text immediately.
        TextEntry(
            isLocal = false,
            entryId = entryId,
            text = state.streamedText,
            citationContent = citationContent,
            contentDescription = state.text
        )
    }
}

@Composable
internal fun rememberStreamingTextState(entry: InternalChatFeedEntry.ComposedEntryModel): StreamingTextState? {
    return when (StreamingTextState.isStreamableEntry(entry = entry)) {
        // Keyed by identifier so each entry keeps its own progress across recompositions, and
        // updateState runs on every composition with the latest payload.
        true -> rememberSaveable(key = entry.identifier, saver = StreamingTextState.Saver, init = { StreamingTextState() })
            .updateState(entry = entry)

        false -> null
    }
}

/**
 * A null state, meaning a non-streamable entry, is always visible; otherwise the entry counts as
 * visible while the transition runs, so after text goes blank it stays true until the 1000 ms
 * shrink ends.
 */
internal fun isVisible(
    streamingTextState: StreamingTextState?
) = streamingTextState == null || !streamingTextState.isVisibleState.isIdle || streamingTextState.isVisibleState.currentState
