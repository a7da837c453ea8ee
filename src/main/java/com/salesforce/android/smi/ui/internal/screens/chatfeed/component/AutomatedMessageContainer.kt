/*
 * Renders an automated chat-feed entry by letting RenderEntryType pick composables from the
 * entry's payload and message format, then wrapping each piece it produces in a full-width
 * clickable Row inside AutomatedEntryContainer. Clicking any such row calls entryClickAction,
 * which opens a URI only for web view messages. The container also announces the entry's primary
 * text to accessibility services. Payloads and formats that reach an else branch produce no
 * output.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ParticipantChangedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageRoutingResultEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageWebViewEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun AutomatedEntryContainer(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
) {
    val view = LocalView.current
    val text = entry.getText()
    // Announce the entry text to accessibility services whenever it changes.
    LaunchedEffect(text) {
        // When getText returns null, nothing is announced, but the effect still restarts when the
        // text later becomes non-null.
        text?.let { view.announceForAccessibility(it.primaryText) }
    }

    // The lambda runs once for each call RenderEntryType makes to content, so a participant change
    // with two named entries yields two separate clickable rows.
    RenderEntryType(entry) { content ->
        val uriHandler = LocalUriHandler.current
        // Remembering the source keeps the same interaction state across recompositions. Passing a
        // null indication turns off the visual ripple on click.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Every row of the entry shares this action, so clicking any participant row
                    // runs the same check against the entry's payload.
                    entry.entryClickAction(
                        uriHandler::openUri,
                    )
                }
                .fillMaxWidth()
                .padding(vertical = SMIDimens.Padding.dp8),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            content()
        }
    }
}

/**
 * Hands the formatted URI to onClickUri only when the payload is a message whose content is a web
 * view format. Text messages and other payloads do nothing on click.
 */
private fun InternalChatFeedEntry.AutomatedEntryModel.entryClickAction(
    onClickUri: (String) -> Unit,
) {
    when (payload) {
        is EntryPayload.MessagePayload -> {
            // A safe cast yields null for other formats, so the chain below stops without calling
            // onClickUri.
            val webFormat = messageContent as? StaticContentFormat.WebViewFormat
            webFormat?.formattedUri?.toString()?.let(onClickUri)
        }
        else -> { }
    }
}

/**
 * The default content ignores the piece it receives, so a caller that passes no lambda gets no
 * visible output.
 */
@Composable
private fun RenderEntryType(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
    content: @Composable (@Composable () -> Unit) -> Unit = {},
) {
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> when (val format = entry.messageContent) {
            is StaticContentFormat.TextFormat -> content { SystemMessageTextEntry(format.text) }
            is StaticContentFormat.WebViewFormat ->
                content {
                    SystemMessageWebViewEntry(
                        entryId = entry.entryId,
                        title = format.title.title,
                        uri = format.formattedUri,
                    )
                }
            else -> { }
        }
        is EntryPayload.UnknownEntryPayload -> content { }
        is EntryPayload.ParticipantChangedPayload -> {
            // Blank display names are dropped. For example, three participants, one with a blank
            // name, give two rows. If all names are blank, no Column is emitted.
            val entries = payload.entries.filter { it.displayName.isNotBlank() }
            if (entries.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    entries.forEach { participantChangedEntry ->
                        content {
                            ParticipantChangedEntry(
                                timestamp = entry.timestamp,
                                name = participantChangedEntry.displayName,
                                roleType = participantChangedEntry.participant.roleType,
                                operation = participantChangedEntry.operation,
                            )
                        }
                    }
                }
            }
        }
        is EntryPayload.RoutingResultPayload -> {
            // Routing results render only when getText returns non-null text. Otherwise the entry
            // adds nothing to the feed.
            val text = entry.getText()
            if (text != null) {
                content {
                    SystemMessageRoutingResultEntry(
                        resource = text,
                        failureType = payload.failureType,
                    )
                }
            }
        }
        else -> { }
    }
}
