package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

/**
 * Groups cited details with their inline metadata rows, matching the structure of cited details.
 */
data class DatabaseCitedDetailsWithRelated(
    val entity: DatabaseCitedDetails,
    val inlineMetadata: List<DatabaseCitedInlineMetadata>
)
