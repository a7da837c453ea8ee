/*
 * Draws a skeleton of the chat feed while it loads. A weighted column holds a page break and three
 * entry placeholders of varying side and height, and the input bar placeholder sits below it. The
 * outer column merges its children into one accessibility pane titled with the loading string.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun LoadingFeedPlaceholder(
    enabled: Boolean
) {
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda.
    val screenDescription = stringResource(id = R.string.smi_loading_screen_accessibility)
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                // With mergeDescendants the skeleton is announced as one node under this title
                // instead of as its separate boxes.
                paneTitle = screenDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height left after the input bar is measured, which
        // keeps the bar pinned to the bottom.
        Column(
            modifier = Modifier
                .background(MaterialTheme.branding.loading.background)
                .fillMaxWidth()
                .padding(SMIDimens.Padding.dp12)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            horizontalAlignment = Alignment.Start
        ) {
            PageBreakPlaceholder()
            // Alternating isSent values with differing heights give the skeleton the shape of a
            // mixed conversation.
            ComposedEntryPlaceholder(isSent = true, height = SMIDimens.Size.dp64)
            ComposedEntryPlaceholder(isSent = false, height = SMIDimens.Size.dp48)
            ComposedEntryPlaceholder(isSent = true, height = SMIDimens.Size.dp64)
        }
        ChatFeedInputBarPlaceholder(enabled)
    }
}
