/*
 * Joins one participant-change row with the participant it names and, when present, that
 * participant's client menu with its options.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.DatabaseParticipant

data class DatabaseEntriesWithRelated(
    @Embedded val base: DatabaseEntries,
    val participant: DatabaseParticipant,
    val clientMenu: DatabaseParticipantMenuWithRelated?,
)
