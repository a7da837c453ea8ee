package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Entity representing a link between form item options entity and its item.
 *
 * @property id: The parent item id.
 * @property optionId: The option id.
 */
@Entity(
    primaryKeys = ["id", "optionId"],
)
/**
 * Each option is linked once per item id; an item may hold many options.
 */
data class DatabaseFormOptionItemSelectionCrossRef(
    val id: Long,
    val optionId: String,
)
