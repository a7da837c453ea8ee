package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

/**
 * Groups a citation row with its related rows, matching the structure of a citation.
 */
data class DatabaseCitationWithRelated(
    val entity: DatabaseCitation,
    val citedReference: DatabaseCitedReference,
    val citedDetails: DatabaseCitedDetailsWithRelated?
)
