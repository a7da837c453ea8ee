/*
 * Renders a message's citations as a wrapping row of numbered source buttons. CitationFooter walks
 * the citation list in order and hands each link citation, with its list position, to
 * CitationButton, which builds the themed button and its text. Clicking a button passes the link
 * as a string to the caller's onSelection callback, so acting on the link is left to the caller.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.net.Uri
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
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Suppress("similar_blocks")
@Composable
internal fun CitationFooter(
    citationContent: CitationContent,
    onSelection: (String) -> Unit,
) {
    val citationsList = citationContent.citations

    // FlowRow moves buttons to a new line when the width runs out, with 8dp gaps between buttons
    // and between lines, and no horizontal outer padding.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = SMIDimens.zero,
                vertical = SMIDimens.Padding.dp8
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = SMIDimens.Padding.dp8,
            alignment = Alignment.Start
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = SMIDimens.Padding.dp8,
            alignment = Alignment.Top
        ),
    ) {

        // The index counts every citation, including skipped non-link ones, so numbering follows
        // the full list: for [link, other, link] the buttons read 1 and 3.
        citationsList.forEachIndexed { index, citation ->
            citation.citedReference.let { citedReference ->
                // Only link citations are shown as buttons; other references are skipped.
                if (citedReference is CitedReference.LinkCitedReference) {
                    CitationButton(
                        index,
                        citedReference.link.uri,
                        citedReference.label,
                        onSelection
                    )
                }
            }
        }
    }
}

/**
 * The label takes precedence over the uri's host; when both are null nothing is emitted. Disabled
 * colors match the enabled ones, so the button looks the same in either state.
 */
@Composable
private fun CitationButton(index: Int, uri: Uri?, label: String?, onSelection: (String) -> Unit) {
    (label ?: uri?.host)?.let { host ->

        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.branding.chatFeed.citationButtonBackground,
            contentColor = MaterialTheme.branding.chatFeed.citationButtonText,
            disabledContainerColor = MaterialTheme.branding.chatFeed.citationButtonBackground,
            disabledContentColor = MaterialTheme.branding.chatFeed.citationButtonText,
        )

        // The position is made one-based for display, so index 0 reads as source 1, and the label
        // or host fills the second format argument of the string resource.
        val buttonText = stringResource(
            id = R.string.smi_citation_source_button_title,
            index + 1,
            host
        )

        // onSelection receives the uri's string form, not the text shown on the button.
        TextButton(
            onClick = { onSelection.invoke(uri.toString()) },
            shape = RoundedCornerShape(SMIDimens.Radius.dp8),
            colors = buttonColors,
            contentPadding = PaddingValues(SMIDimens.Padding.dp8),
        ) {
            Text(
                text = buttonText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
