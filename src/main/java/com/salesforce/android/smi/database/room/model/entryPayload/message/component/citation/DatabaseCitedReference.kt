package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

/**
 * Only link references are stored, so the url comes from the link.
 */
data class DatabaseCitedReference(
    val parentId: Long,
    val citedReferenceType: CitedReferenceType,
    // This assumes we have a link cited reference of a cited reference
    val url: String,
    val recordId: String?,
    val label: String?
)
