package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A footer row showing the sender name, a separator and the formatted time.
 *
 * @param name The name text.
 * @param timestamp The timestamp to display as user readable.
 * @param visible [Boolean] whether the footer is shown. Default `true`.
 */
@Composable
internal fun InboundFooter(
    name: String,
    timestamp: Long,
    visible: Boolean = true,
) {
    // Formatted once so the shown time and the row's description always match.
    val timeText = DateUtils.timestampToTimeFormat(timestamp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .visible(visible) {
                // Start padding: icon size plus padding.
                Modifier.padding(start = SMIDimens.Icon.dp32 + SMIDimens.Padding.dp8)
            }
            .semantics(mergeDescendants = false) {
                // The row's description is only the time; the name and separator are left out of
                // it, and with mergeDescendants false each child Text keeps its own semantics.
                contentDescription = timeText
            },
        horizontalArrangement = Arrangement.spacedBy(
            space = SMIDimens.Padding.dp4,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Children are laid out in this order: name, separator, time, 4dp apart.
        FooterText(name)
        FooterText(stringResource(R.string.smi_misc_separator))
        FooterText(timeText)
    }
}

/**
 * All three parts share the timestamp color and bodySmall style.
 */
@Composable
private fun FooterText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.branding.chatFeed.timestamp,
        style = MaterialTheme.typography.bodySmall
    )
}
