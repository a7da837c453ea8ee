/*
 * Holds the citations of a message's text, an empty list when there are none.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitationContent(
    val citations: List<Citation> = emptyList(),
)
