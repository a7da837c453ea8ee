package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Entity

/**
 * The composite key lets one attachment id appear under several entries, with one row per entry.
 */
@Entity(primaryKeys = ["id", "parentEntryId"])
data class DatabaseAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
)
