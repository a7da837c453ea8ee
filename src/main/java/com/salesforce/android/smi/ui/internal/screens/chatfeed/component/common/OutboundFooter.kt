/*
 * Renders the delivery-status footer under an outbound chat message: a status icon, a status
 * label, a separator and the formatted send time, packed to the right edge of one row.
 * OutboundFooter resolves a label and painter pair once through statusResources, which sends both
 * error statuses to getErrorResources, then passes that pair and the raw status to FooterIcon and
 * FooterText. Colour and weight come from getColor and getStyle, which single out only the Error
 * status. PreconditionFailedError therefore gets the error label and failed icon but keeps the
 * normal timestamp colour and weight. Screen readers hear the whole row as one assertive live
 * region.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Delivered
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Read
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Sending
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Sent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    error: NetworkError?,
    visible: Boolean = true,
) {
    // The pair's first value is the label text and its second is the icon painter. The label feeds
    // the icon's test tag, the first text and the row description.
    val statusResources = statusResources(status, error)
    val time = DateUtils.timestampToTimeFormat(timestamp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .visible(visible) { Modifier.height(IntrinsicSize.Max) }
            .semantics(false) {
                // Label and time are joined into one phrase, for example "Sent - 10:42". The
                // assertive live region makes a change such as Sending to Read be announced right
                // away, without waiting for focus.
                contentDescription = "${statusResources.first} - $time"
                liveRegion = LiveRegionMode.Assertive
            },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FooterIcon(statusResources, status)
        // A weight with fill set to false lets a long error label shrink and wrap, so the
        // separator and time stay visible. Short labels keep their natural width.
        FooterText(
            modifier = Modifier.weight(1f, fill = false),
            text = statusResources.first,
            status = status,
        )
        FooterText(text = stringResource(R.string.smi_misc_separator), status = status)
        FooterText(text = time, status = status)
    }
}

@Composable
private fun FooterIcon(statusResources: Pair<String, Painter>, status: ConversationEntryStatus) {
    // Only Error draws a circular fill in the error colour behind the icon. The tint then switches
    // to the common icon foreground so the glyph contrasts with that fill.
    val modifierForError =
        if (status == ConversationEntryStatus.Error) {
            Modifier.background(
                color = getColor(status),
                shape = CircleShape,
            )
        } else {
            Modifier
        }
    val foregroundTint =
        if (status == ConversationEntryStatus.Error) {
            MaterialTheme.branding.common.iconForeground
        } else {
            MaterialTheme.branding.chatFeed.timestamp
        }
    // The content description is null because the row's semantics already describe it. Tagging the
    // icon with its label lets tests find the icon for a given status.
    Icon(
        painter = statusResources.second,
        contentDescription = null,
        modifier =
            modifierForError.semantics(false) { testTag = statusResources.first },
        tint = foregroundTint.tintable(statusResources.second),
    )
}

@Composable
private fun FooterText(modifier: Modifier = Modifier, text: String, status: ConversationEntryStatus) {
    Text(
        text = text,
        modifier = modifier,
        color = getColor(status),
        textAlign = TextAlign.Justify,
        style = getStyle(status),
    )
}

@Composable
private fun getColor(status: ConversationEntryStatus): Color {
    // Every status other than Error, including PreconditionFailedError, falls through to the
    // timestamp colour.
    return when (status) {
        ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.branding.chatFeed.timestamp
    }
}

@Composable
private fun getStyle(status: ConversationEntryStatus): TextStyle {
    // Copies bodySmall and changes only the font weight, so size and family stay in step with the
    // theme.
    return MaterialTheme.typography.bodySmall.copy(
        fontWeight =
            when (status) {
                ConversationEntryStatus.Error -> FontWeight.SemiBold
                else -> FontWeight.Normal
            },
    )
}

@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    error: NetworkError?,
) = when (status) {
    // Delivered reuses the Sent icon, so the two statuses differ only in their label text.
    ConversationEntryStatus.Error, ConversationEntryStatus.PreconditionFailedError -> getErrorResources(error)
    Sending -> stringResource(R.string.smi_delivery_status_sending) to MaterialTheme.icons.statusSending
    Sent -> stringResource(R.string.smi_delivery_status_sent) to MaterialTheme.icons.statusSent
    Delivered -> stringResource(R.string.smi_delivery_status_delivered) to MaterialTheme.icons.statusSent
    Read -> stringResource(R.string.smi_delivery_status_read) to MaterialTheme.icons.statusRead
}

/**
 * For a file size error with fileSizeLimit 25, the label gets "25" joined directly to the megabyte
 * suffix string. A null error, or any subtype not listed here, gets the generic error text. Every
 * branch pairs its text with the statusFailed icon.
 */
@Composable
private fun getErrorResources(error: NetworkError?) =
    when (error) {
        is NetworkError.FileSizeLimitError -> stringResource(
            R.string.smi_file_size_exceeded,
            "${error.fileSizeLimit}${stringResource(R.string.smi_file_size_megabyte)}",
        )
        is NetworkError.PreconditionFailedError -> stringResource(R.string.smi_delivery_status_error_unsupportedMediaType)
        is NetworkError.UnsupportedFileTypeError -> stringResource(R.string.smi_file_format_unsupported)
        is NetworkError.ExpectationFailedError -> stringResource(R.string.smi_delivery_status_error_additional_information_required)
        else -> stringResource(R.string.smi_delivery_status_error)
    } to MaterialTheme.icons.statusFailed
