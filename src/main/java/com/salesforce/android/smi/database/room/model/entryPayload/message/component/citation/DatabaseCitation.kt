/*
 * Citation row keyed to its parent entry; id defaults to 0.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

data class DatabaseCitation(
    val parentEntryId: String,
    val id: Long = 0
)
