/*
 * Reads a participant's columns into one embedded DatabaseParticipant, with no related rows.
 */
package com.salesforce.android.smi.database.room.model

import androidx.room.Embedded

data class DatabaseParticipantWithRelated(
    @Embedded val participant: DatabaseParticipant,
)
