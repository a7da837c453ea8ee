package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatEntrySingletons

/**
 * The pre-chat submission card: a sent bubble with the form icon and title. The tap that opens the
 * review is taken by the row around it (SyntheticEntryContainer), so [onReview] is for callers
 * that show the card alone.
 */
@Composable
internal fun PreChatReceiptEntry(onReview: () -> Unit) {
    MessageBubble(
        isLocal = true,
        entryId = "PRE_CHAT_RECEIPT",
        leadingContent = PreChatEntrySingletons.preChatCardIcon,
        content = PreChatEntrySingletons.preChatCardTitle,
    )
}
