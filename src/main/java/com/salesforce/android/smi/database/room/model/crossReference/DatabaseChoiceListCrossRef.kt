package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity
import java.util.UUID

/**
 * Entity representing a link between a choice list and a conversation.
 *
 * @property name: The name of the choice list.
 * @property choiceListId: The choice list id.
 * @property conversationId: Reference to the parent conversation instance this resides within.
 */
@Entity(
    primaryKeys = ["choiceListId", "conversationId"],
)
/**
 * Rows are keyed by choice list and conversation only, and inserts ignore an existing pair, so
 * changing name needs update.
 */
data class DatabaseChoiceListCrossRef(
    val name: String,
    val choiceListId: String,
    val conversationId: UUID,
)
