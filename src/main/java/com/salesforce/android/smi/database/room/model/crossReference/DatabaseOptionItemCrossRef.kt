package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Entity representing a link between a conversation entry and an option item.
 *
 * @property entryId: The parent entry id.
 * @property optionId: The option id.
 */
@Entity(
    primaryKeys = ["entryId", "optionId"],
)
/**
 * Each option is linked once per entry; the same option id may appear under many entries.
 */
data class DatabaseOptionItemCrossRef(
    val entryId: String,
    val optionId: String,
)
