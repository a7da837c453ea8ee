/*
 * Supplies the pre-chat submission card's icon and title as composable lambdas held in one object,
 * so each lambda is created once and reused on every recomposition. Both read their colors and
 * styles from MaterialTheme when composed.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Composables for the PreChat Submission Card
 */
internal object PreChatEntrySingletons {

    /**
     * Filling the height and centering keeps the icon vertically centered however tall the card
     * is.
     */
    val preChatCardIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = SMIDimens.Padding.dp12),
            contentAlignment = Alignment.Center
        ) {
            // A null description marks the icon as decorative; its tint comes from tintable, given
            // the branding icon color and this same painter.
            Icon(
                painter = MaterialTheme.icons.preChatCard,
                contentDescription = null,
                tint = MaterialTheme.branding.common.iconForeground.tintable(MaterialTheme.icons.preChatCard)
            )
        }
    }

    /**
     * Capping the width at dp128 makes long localized titles wrap rather than widen the card.
     */
    val preChatCardTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.smi_pre_chat_submission_card_title),
            modifier = Modifier.widthIn(max = SMIDimens.Size.dp128),
            color = MaterialTheme.branding.chatFeed.sentBubbleText,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Private, so it can only be used inside this object.
     */
    private val preChatBubbleEntry: @Composable () -> Unit = { PreChatBubbleEntry() }
}
