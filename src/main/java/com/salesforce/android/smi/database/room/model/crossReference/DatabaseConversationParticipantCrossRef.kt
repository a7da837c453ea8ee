package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity
import java.util.UUID

/**
 * Entity representing a link between a conversation and its participants.
 *
 * @property identifier: The conversation id.
 * @property subject: The participant subject.
 */
@Entity(
    primaryKeys = ["identifier", "subject"],
)
/**
 * A participant subject is stored once per conversation but may belong to many conversations.
 */
data class DatabaseConversationParticipantCrossRef(
    val identifier: UUID,
    val subject: String,
)
