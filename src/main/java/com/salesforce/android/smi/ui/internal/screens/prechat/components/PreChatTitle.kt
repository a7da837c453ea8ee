/*
 * Shows the pre-chat screen title, centered and in the branding text colour. The text comes from
 * the current view mode. A polite live region lets screen readers announce changes to the title.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun PreChatTitle(viewMode: PreChatViewMode) {
    // Nothing in this modifier depends on the inputs, so it is built once and reused on every
    // recomposition.
    val modifier = remember {
        @Suppress("MagicNumber")
        Modifier
            .fillMaxWidth(1f)
            .padding(SMIDimens.Padding.dp12)
            .semantics(mergeDescendants = false) {
                // Polite mode waits for current speech to end before announcing a change, unlike
                // the assertive region the checkbox uses.
                liveRegion = LiveRegionMode.Polite
            }
    }

    // Worked out on each composition, so the title follows changes to viewMode.
    val titleString = viewMode.mapToString()

    Text(
        text = titleString,
        modifier = modifier,
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.branding.preChat.prechatText,
        textAlign = TextAlign.Center
    )
}
