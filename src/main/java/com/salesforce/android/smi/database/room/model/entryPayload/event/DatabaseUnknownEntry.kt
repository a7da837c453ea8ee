/*
 * A row holding only its own id and the parentEntryId of its entry.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseUnknownEntry(
    @PrimaryKey val id: String,
    val parentEntryId: String,
)
