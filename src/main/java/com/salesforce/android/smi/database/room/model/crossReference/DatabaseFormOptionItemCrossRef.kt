package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Entity representing a link between form items entity and its sections.
 *
 * @property parentSectionId: The parent section id.
 * @property parentId: The parent entity's id, by default derived from the parent section id.
 */
@Entity(
    primaryKeys = ["parentSectionId", "parentId"],
)
/**
 * The default parentId for section 7 is "FormOptionItemCrossRef7", with no separator, so both key
 * columns come from one number.
 */
data class DatabaseFormOptionItemCrossRef(
    val parentSectionId: Long,
    val parentId: String = "FormOptionItemCrossRef$parentSectionId",
)
