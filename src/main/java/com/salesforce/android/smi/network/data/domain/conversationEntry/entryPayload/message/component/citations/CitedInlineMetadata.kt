package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

/**
 * Where in the message text the citation mark goes; a negative offset means the end.
 */
@JsonClass(generateAdapter = true)
data class CitedInlineMetadata(
    val claim: CitationClaim? = null,
    val citedLocationOffset: Int,
)
