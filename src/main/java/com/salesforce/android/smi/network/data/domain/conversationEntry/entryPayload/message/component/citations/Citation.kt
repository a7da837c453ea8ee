package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

/**
 * A source the text of a message cites.
 */
data class Citation(
    val citedReference: CitedReference,
    val citedDetails: CitedDetails? = null,
)
