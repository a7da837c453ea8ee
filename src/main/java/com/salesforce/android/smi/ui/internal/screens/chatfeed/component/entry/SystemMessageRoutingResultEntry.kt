/*
 * Shows the system message for a routing result, picking its layout from the failure type and from
 * whether the string resource has a secondary text. Nothing is drawn when the resource is null.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun SystemMessageRoutingResultEntry(
    resource: SMIStringResource?,
    failureType: RoutingFailureType
) {
    resource?.let {
        when (failureType) {
            // Errors and cancellation show only the primary text as a system message.
            RoutingFailureType.SubmissionError,
            RoutingFailureType.RoutingError,
            RoutingFailureType.Cancelled -> {
                SystemMessageTextEntry(text = it.primaryText)
            }

            // With a secondary text these cases show both lines; without one they fall back to a
            // separator-style line holding the primary text.
            RoutingFailureType.None,
            RoutingFailureType.Unknown -> {
                resource.secondaryText?.let { secondary ->
                    SystemMessageTextEntry(text = it.primaryText, secondaryText = secondary)
                } ?: TransferRequestedEntry(text = it.primaryText)
            }
        }
    }
}

@Composable
private fun TransferRequestedEntry(text: String) {
    PageBreak {
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
