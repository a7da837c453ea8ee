package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Entity representing a link between a conversation entry and a participant.
 *
 * @property entryId: The unique identifier of the conversation entry.
 * @property subject: The participant subject.
 */
@Entity(
    primaryKeys = ["entryId", "subject"],
)
/**
 * Each entry and subject pair is stored once; one subject may link to many entries.
 */
data class DatabaseConversationEntryParticipantCrossRef(
    val entryId: String,
    val subject: String,
)
