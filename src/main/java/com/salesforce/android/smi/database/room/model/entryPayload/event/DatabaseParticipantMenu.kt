package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks an entry as carrying a participant client menu; its options are option items keyed by the
 * entry id.
 */
@Entity
data class DatabaseParticipantMenu(
    @PrimaryKey val entryId: String,
)
