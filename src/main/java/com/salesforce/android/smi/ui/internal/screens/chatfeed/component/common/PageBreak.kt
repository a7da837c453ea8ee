/*
 * Draws break markers across the chat feed: a full-width row in which two equally weighted divider
 * lines flank a caller-supplied label, spaced 8 dp apart and centred vertically.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/** A centred label between two separator lines, across the feed. */
@Composable
fun PageBreak(text: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers take weight 1, so they split whatever width the label leaves equally, and
        // the label stays centred whatever its length.
        PageDivider(Modifier.weight(1f))
        text()
        PageDivider(Modifier.weight(1f))
    }
}

/** A separator line in the chat separator color. */
@Composable
fun PageDivider(modifier: Modifier = Modifier) {
    // The colour comes from the branding's chat separator, so every break drawn here follows the
    // theme.
    HorizontalDivider(
        modifier = modifier,
        thickness = SMIDimens.Stroke.dp1,
        color = MaterialTheme.branding.chatFeed.chatSeparator,
    )
}
