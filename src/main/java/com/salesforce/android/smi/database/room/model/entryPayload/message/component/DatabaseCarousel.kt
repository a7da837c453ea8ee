/*
 * One row per entry, holding only that entry's parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseCarousel(
    @PrimaryKey val parentEntryId: String,
)
