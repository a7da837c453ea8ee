/*
 * Renders an incoming list-picker message as a bubble that holds a heading and one full-width
 * button for each title option. ListPickerEntry keeps only title-type options and narrows the
 * reply to a choices response. It passes both to ListPickerColumn, which reads the first selected
 * option id from that reply to mark the chosen row. Once a reply exists, every button is disabled,
 * so the disabled colors alone show which row was chosen and which were not. ListItemText draws
 * both the heading and each row's label.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.util.fastForEach

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 *  Builds a list picker entry inside a message bubble.
 */
@Composable
internal fun ListPickerEntry(
    entryId: String,
    title: String,
    optionItems: List<OptionItem>,
    reply: Message?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {

    // Drawn as a received bubble with zero padding, so the heading, dividers and rows run edge to
    // edge inside it.
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        contentPadding = PaddingValues(SMIDimens.zero),
    ) {
        // Options of any other type are dropped and get no row; if none are title options, only
        // the heading shows.
        val titleOptions = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>()
        // A reply of any other message type becomes null here, which leaves the buttons enabled as
        // if no reply had been sent.
        val reply = reply as? Message.ChoicesResponseMessage
        ListPickerColumn(
            title = title,
            optionItems = titleOptions,
            reply = reply,
            onSelection = onSelection,
        )
    }
}

@Composable
private fun ListPickerColumn(
    title: String,
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    reply: Message.ChoicesResponseMessage?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // Only the first selected option counts. A reply whose content is not a selections format, or
    // has no selections, gives null, so no row counts as selected.
    val selectedItemId = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions?.firstOrNull()?.optionId

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        ListItemText(
            text = title,
            backgroundColor = MaterialTheme.branding.chatFeed.listPickerTitleBackground,
            textColor = MaterialTheme.branding.chatFeed.receivedBubbleText,
            modifier = Modifier
                .semantics(mergeDescendants = true) { heading() }
        )
        // List items
        optionItems.fastForEach { item ->
            // Button colors
            val backgroundColor = when (item.optionId == selectedItemId) {
                // These colors only show while the button is disabled, that is, after a reply. For
                // example, with selectedItemId "b", row "b" gets the selected background and text,
                // and every other row gets buttonBackground with disabled text.
                true -> MaterialTheme.branding.common.buttonDisabledSelectedBackground
                false -> MaterialTheme.branding.common.buttonBackground
            }
            val textColor = when (item.optionId == selectedItemId) {
                true -> MaterialTheme.branding.common.buttonDisabledSelectedText
                false -> MaterialTheme.branding.common.buttonDisabledText
            }
            // The label paints backgroundColor over the container itself, so the row shows
            // backgroundColor whether the button is enabled or not.
            val colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.branding.common.buttonBackground,
                contentColor = MaterialTheme.branding.common.buttonText,
                disabledContainerColor = backgroundColor,
                disabledContentColor = textColor,
            )
            // Item
            HorizontalDivider(
                thickness = SMIDimens.Stroke.dp1,
                color = MaterialTheme.branding.chatFeed.receivedBubbleBorder
            )
            // A square shape and zero padding keep the rows flush with each other. The divider
            // drawn just before each row separates it from the heading or the previous row.
            TextButton(
                shape = RoundedCornerShape(SMIDimens.zero),
                colors = colors,
                contentPadding = PaddingValues(SMIDimens.zero),
                onClick = { onSelection(item) },
                // Disable once a reply has been sent
                enabled = reply == null,
            ) {
                // No textColor is passed, so the label falls back to the current LocalTextStyle
                // color.
                ListItemText(
                    text = item.titleItem.title,
                    backgroundColor = backgroundColor
                )
            }
        }
    }
}

/**
 * The background is applied before fillMaxWidth and the minimum interactive size, so the color
 * fills the whole enlarged row. The 12dp padding then insets only the text.
 */
@Composable
private fun ListItemText(
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textColor: Color = LocalTextStyle.current.color
) {
    Text(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .padding(SMIDimens.Padding.dp12),
        text = text,
        color = textColor,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}
