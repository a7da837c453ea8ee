/*
 * Pairs a client-menu row with its option items; the list is empty when the menu has no options.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem

data class DatabaseParticipantMenuWithRelated(
    @Embedded val base: DatabaseParticipantMenu,
    val optionItems: List<DatabaseOptionItem>,
)
