/*
 * Draws the chat-feed notice for a participant joining or leaving. The content is passed to
 * DateBreakEntry with the event timestamp. A centered row pairs a small avatar with one line of
 * text naming the participant.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun ParticipantChangedEntry(
    timestamp: Long,
    name: String,
    roleType: ParticipantRoleType,
    operation: ParticipantChangedOperation,
) = DateBreakEntry(timestamp, false) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar takes the same name and role as the text, drawn at the small 20dp icon size
        // so it fits the single line.
        ParticipantAvatar(
            name = name,
            roleType = roleType,
            size = SMIDimens.Icon.dp20,
        )
        Text(
            text =
                when (operation) {
                    // Only Add gives the "joined" text; every other operation falls through to
                    // "left".
                    ParticipantChangedOperation.Add -> stringResource(id = R.string.smi_participant_changed_joined, name)
                    else -> stringResource(id = R.string.smi_participant_changed_left, name)
                },
            color =
                MaterialTheme.branding.chatFeed.chatSeparator.copy(
                    alpha = 1.0f,
                ),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
