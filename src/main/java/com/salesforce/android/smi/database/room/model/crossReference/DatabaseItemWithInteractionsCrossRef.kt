package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Entity representing a link between a form items entity and its interactions.
 *
 * @property itemId: The parent item entity id.
 * @property parentId: The parent field entity's id.
 */
@Entity(
    primaryKeys = ["itemId", "parentId"],
)
/**
 * The default parentId for item 7 is "ItemWithInteractionsCrossRef-7"; passing another parentId
 * links one item to several parents.
 */
data class DatabaseItemWithInteractionsCrossRef(
    val itemId: Long,
    val parentId: String = "ItemWithInteractionsCrossRef-$itemId",
)
