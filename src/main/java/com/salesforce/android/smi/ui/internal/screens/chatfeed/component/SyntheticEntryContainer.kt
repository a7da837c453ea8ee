/*
 * Renders synthetic chat feed entries (a pre-chat receipt or a date break) inside a full-width row
 * that is centered horizontally, aligned to the bottom and tappable. RenderEntryType picks the
 * content for the entry's subtype and passes it to the caller's lambda, and entryClickAction maps
 * the same entry to what a tap does. Any other subtype draws nothing and is logged at info level.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.DateBreakEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import java.util.logging.Level
import java.util.logging.Logger

@Composable
internal fun SyntheticEntryContainer(entry: ChatFeedEntry, onNavigate: (ChatFeedDestination) -> Unit) {
    entry.RenderEntryType { content ->
        val onClick: () -> Unit = remember(entry, onNavigate) { { entry.entryClickAction(onNavigate) } }
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .fillMaxWidth()
                .padding(vertical = SMIDimens.Padding.dp8),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom
        ) {
            content()
        }
    }
}

@Composable
private fun ChatFeedEntry.RenderEntryType(function: @Composable (content: @Composable () -> Unit) -> Unit) {
    // The caller's lambda runs only for the two handled subtypes, so for any other entry no Row is
    // emitted at all.
    when (this) {
        is ChatFeedEntry.PreChatReceiptModel -> function {
            PreChatReceiptEntry(onReview = { })
        }
        is ChatFeedEntry.DateBreakModel -> function {
            DateBreakEntry(timestamp = this.timestamp)
        }
        else -> logger.log(Level.INFO, "Can not render incompatible entry of type: $contentType")
    }
}

/**
 * Only a pre-chat receipt navigates, to the pre-chat screen in submission-receipt mode; every
 * other entry returns Unit, so tapping it does nothing.
 */
private fun ChatFeedEntry.entryClickAction(onNavigate: (ChatFeedDestination) -> Unit) = when (this) {
    is ChatFeedEntry.PreChatReceiptModel -> onNavigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt))
    else -> Unit
}

private val logger = Logger.getLogger("SyntheticEntryContainer")
