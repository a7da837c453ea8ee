/*
 * Renders quick-reply choices as wrapping, branded buttons and hides them once a reply message
 * exists. QuickRepliesEntry filters the incoming options down to title options and hands them to
 * QuickRepliesFlowRow. That row lays out one QuickReplyButton per option. A tap passes that option
 * back through onSelection, leaving any state change to the caller.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Radius
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Stroke
import com.salesforce.android.smi.ui.internal.theme.branding

@Suppress("KDocMissingDocumentation")
@Composable
internal fun QuickRepliesEntry(
    optionItems: List<OptionItem>,
    message: Message?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // Visible only while message is null; once the caller supplies a message the row fades out,
    // and it appears with no enter animation.
    AnimatedVisibility(
        visible = message == null,
        enter = EnterTransition.None,
        exit = fadeOut()
    ) {
        // Options of any other type are dropped here, so a list with no title options renders an
        // empty row.
        val titleOptionItems = optionItems
            .filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>()
        QuickRepliesFlowRow(titleOptionItems, onSelection)
    }
}

@Composable
internal fun QuickRepliesFlowRow(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // Buttons wrap onto new lines when the width runs out, with 8dp gaps between buttons and
    // between rows, packed from the start and top.
    FlowRow(
        Modifier
            .fillMaxWidth()
            .padding(
                vertical = Padding.dp8
            ),
        horizontalArrangement = Arrangement.spacedBy(Padding.dp8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(Padding.dp8, Alignment.Top),
    ) {
        optionItems.forEach { item ->
            val text = item.titleItem.title
            // Each lambda captures its own item, so a tap reports the option it was built from
            // rather than just its title text.
            QuickReplyButton(text) {
                onSelection(item)
            }
        }
    }
}

@Composable
private fun QuickReplyButton(
    text: String,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(Radius.dp16),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
            contentColor = MaterialTheme.branding.common.buttonText,
            disabledContainerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
            disabledContentColor = MaterialTheme.branding.common.buttonDisabledText
        ),
        border = BorderStroke(Stroke.dp1, MaterialTheme.branding.chatFeed.receivedBubbleBorder),
        contentPadding = PaddingValues(Padding.dp16)
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
