/*
 * Reads a pre-chat field back together with the values of its choice list, with the field's
 * columns flattened in.
 */
package com.salesforce.android.smi.database.room.model.prechat.choicelist

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField

data class DatabasePreChatFieldWithChoiceList(
    @Embedded val databasePreChatField: DatabasePreChatField,
    val choiceListValues: List<DatabaseChoiceListValue>,
)
