/*
 * Renders a submitted form response in the chat feed as a local message bubble, with the entry's
 * primary text and a status icon on its leading side. The public composable pulls the text from
 * the entry and passes a lambda that picks the icon from the entry's message content and status.
 * The private overload lays out the bubble. All icons and the spinner share a 24dp size.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Emits nothing when getText() or its primaryText is null, since the let block is then skipped.
 */
@Composable
internal fun FormResponseEntry(
    entryId: String,
    entry: ConversationEntry,
) = entry.getText()?.primaryText?.let {
    // The icon is passed as a lambda, so ResultIcon is composed later inside the bubble's leading
    // Box rather than here.
    FormResponseEntry(entryId = entryId, text = it) { ResultIcon(entry = entry) }
}

@Composable
private fun FormResponseEntry(
    entryId: String,
    text: String,
    icon: @Composable () -> Unit,
) = MessageBubble(
    leadingContent = {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = SMIDimens.Padding.dp12),
            contentAlignment = Alignment.Center,
        ) {
            // The Box fills the bubble's height and centres the icon vertically, with 12dp of
            // start padding.
            icon()
        }
    },
    content = {
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.sentBubbleText,
            style = MaterialTheme.typography.bodyMedium,
        )
    },
    entryId = entryId,
    isLocal = true,
)

/**
 * Overrides the default foreground tint with the error tint.
 */
@Composable
private fun FormError() = FormResponseIcon(
    painter = MaterialTheme.icons.error,
    tint = MaterialTheme.branding.common.iconError,
)

@Composable
private fun FormSuccess() = FormResponseIcon(
    painter = MaterialTheme.icons.form,
)

/**
 * Sized to match the 24dp icons, so the loading state occupies the same space as the final icon.
 */
@Composable
private fun FormLoading() = CircularProgressIndicator(
    modifier = Modifier.size(SMIDimens.Icon.dp24),
    color = MaterialTheme.branding.chatFeed.sentBubbleText,
    trackColor = MaterialTheme.branding.form.formProgressBarForeground,
)

/**
 * An inputs response still awaiting a result shows the error icon only when its status is Error,
 * and a spinner for any other status. A result response shows the error or form icon by result
 * type, and any other content shows the error icon. The inner when has no else, so a new
 * FormResult subtype fails to compile here.
 */
@Composable
private fun ResultIcon(entry: ConversationEntry) = when (val messageContent = entry.messageContent) {
    is FormResponseFormat.InputsFormResponseFormat -> when (entry.status) {
        ConversationEntryStatus.Error -> FormError()
        else -> FormLoading()
    }
    is FormResponseFormat.ResultFormResponseFormat -> when (messageContent.result) {
        is FormResult.FormErrorResult -> FormError()
        is FormResult.FormRecordsResult -> FormSuccess()
    }
    else -> FormError()
}

/**
 * contentDescription is null, so accessibility services skip the icon and the bubble text carries
 * the meaning.
 */
@Composable
private fun FormResponseIcon(
    painter: Painter,
    tint: Color = MaterialTheme.branding.common.iconForeground,
) = Icon(
    painter = painter,
    contentDescription = null,
    modifier = Modifier.size(SMIDimens.Icon.dp24),
    tint = tint.tintable(painter),
)
