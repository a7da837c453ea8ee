package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Entity representing a link between an entries unit and a participant.
 *
 * @property unitId: The id of the entries unit.
 * @property subject: The participant subject.
 */
@Entity(
    primaryKeys = ["unitId", "subject"],
)
/**
 * One row per unit and subject; unitId is numeric, unlike the string entry ids.
 */
data class DatabaseEntriesParticipantCrossRef(
    val unitId: Long,
    val subject: String,
)
