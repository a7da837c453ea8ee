/*
 * Inserts numbered citation markers into message text. Each citation's inline offsets become
 * CitationMetadata entries, which are sorted and then inserted into the text one by one. The
 * composable overload supplies a localized marker with a leading space.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.text.SpannableStringBuilder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.ui.R

@Composable
internal fun CitationContent.insertInlineCitations(text: String): String {
    val context = LocalContext.current
    return insertInlineCitations(text) { inlineMarkdownString ->
        "${String.SPACE}${context.getString(R.string.smi_citation_inline_title, inlineMarkdownString)}"
    }
}

internal fun CitationContent.insertInlineCitations(
    text: String,
    insertBlock: (Int) -> String
): String {
    // The counter starts each citation at 1 and serves as its marker number, so a citation with
    // several offsets repeats the same number.
    var index = 0
    val citationMetadataList = mutableListOf<CitationMetadata>()
    val markdown = SpannableStringBuilder(text)
    citations.forEach { citation ->
        index++
        val citationOffsetList =
            (citation.citedDetails as? CitedDetails.InlineMetadataCitedDetails)?.inlineMetadata
        if (citationOffsetList.isNullOrEmpty()) {
            // If citation metadata is missing, append citation at the end of the text as a fallback
            citationMetadataList.add(
                CitationMetadata(
                    number = index,
                    offset = text.length
                )
            )
        } else {
            citationOffsetList.forEach { inlineMetadata ->
                citationMetadataList.add(
                    CitationMetadata(
                        number = index,
                        offset = inlineMetadata.citedLocationOffset.ifNegative(markdown.length)
                    )
                )
            }
        }
    }

    // Sorting by offset, then by number, keeps markers ascending where they share a position. For
    // example, citations 2 and 1 both at offset 10 are inserted as 1, then 2.
    val citationOffsetComparator = compareBy<CitationMetadata> { it.offset }
        .then(compareBy<CitationMetadata> { it.number })
    citationMetadataList.sortWith(citationOffsetComparator)

    // Each insertion shifts all later text, so the running count of inserted characters is added
    // to every original offset. For example, after a 4-character marker at offset 5, a marker
    // meant for offset 12 goes in at 16, clamped to the current length.
    var insertedCitationCharCount = 0
    citationMetadataList.forEach { citationMetadata ->
        val inlineMarkdownString = insertBlock(citationMetadata.number)
        markdown.insert(
            (citationMetadata.offset + insertedCitationCharCount).coerceAtMost(markdown.length),
            inlineMarkdownString
        )
        insertedCitationCharCount += inlineMarkdownString.length
    }
    return markdown.toString()
}
