/*
 * Draws a non-local message bubble with an empty leading slot, a fixed entry id, and only a
 * pending indicator inside.
 */
@file:JvmName("PreChatEntry")

package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble

@Composable
internal fun PreChatBubbleEntry() {
    MessageBubble(
        isLocal = false,
        entryId = "PRE_CHAT_SUBMISSION",
        leadingContent = {},
    ) {
        PendingIndicator()
    }
}
