/*
 * Renders one chat text message inside a message bubble, coloured by whether the local user sent
 * it. The body is drawn as markdown through the current view components, with inline citations
 * added when citation content exists. A citation footer below opens the chosen links through the
 * platform URI handler. Accessibility semantics depend on whether a description is supplied.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.extensions.insertInlineCitations
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.CitationFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
@Suppress("LongParameterList")
fun TextEntry(
    isLocal: Boolean,
    entryId: String,
    text: String,
    citationContent: CitationContent?,
    contentDescription: String? = null,
) {
    // Without a description the bubble is hidden from accessibility services.
    val a11yModifier = if (contentDescription != null) {
        // With mergeDescendants false, child semantics nodes stay separate rather than being
        // folded into this description.
        Modifier.semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
    } else {
        Modifier.semantics(mergeDescendants = false) { hideFromAccessibility() }
    }
    // Read here, in the composable scope, so the footer's link handler can capture it.
    val uriHandler = LocalUriHandler.current

    MessageBubble(
        modifier = Modifier.then(a11yModifier),
        isLocal = isLocal,
        entryId = entryId,
    ) {
        // Sent and received bubbles take their text colour from different branding slots.
        val textColor =
            if (isLocal) {
                MaterialTheme.branding.chatFeed.sentBubbleText
            } else {
                MaterialTheme.branding.chatFeed.receivedBubbleText
            }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the markdown block gets bodyMedium in the bubble colour as its default style;
            // the citation footer sits outside this provider and does not inherit it.
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(color = textColor),
            ) {
                val viewComponents = LocalViewComponents.current
                // A null citationContent leaves the text unchanged.
                val textWithCitations = citationContent?.insertInlineCitations(text) ?: text
                // The raw text goes to MarkdownContent, while the rendered root receives the
                // citation-augmented version.
                viewComponents.MarkdownContent(
                    text = text,
                    content = { MarkdownRoot(content = textWithCitations, isSent = isLocal) },
                )
            }
            // The footer appears only when citation content is non-null and has at least one
            // citation.
            val validCitationContent = citationContent?.takeIf { it.citations.isNotEmpty() }
            validCitationContent?.let {
                // Keyed on uriHandler, so the same function reference survives recompositions
                // until the handler changes.
                val citationLinkHandler = remember(uriHandler) { uriHandler::openUri }
                CitationFooter(citationContent = it, onSelection = citationLinkHandler)
            }
        }
    }
}
