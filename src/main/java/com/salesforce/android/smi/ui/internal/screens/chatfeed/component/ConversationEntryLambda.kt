package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextState

/**
 * Holds one entry's render inputs so the entry can be passed around as a value and rendered later
 * through RenderPayloadType.
 */
internal class ConversationEntryLambda(
    private val entry: InternalChatFeedEntry.ComposedEntryModel,
    private val streamingState: StreamingTextState?,
    private val onSelection: (InternalSMIAction?) -> Unit
) {
    @Composable
    operator fun invoke() {
        RenderPayloadType(entry, streamingState, onSelection)
    }
}

/** The action a rendered entry hands back when the user picks one of its options. */
internal typealias InternalSMIAction = OptionItem
