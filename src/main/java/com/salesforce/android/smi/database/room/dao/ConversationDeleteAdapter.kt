/*
 * Deletes the conversation row whose identifier column matches the entity's UUID; the entity's
 * other fields are not used.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseConversation

internal class ConversationDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseConversation>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        // Index 1 is the only placeholder, and the UUID is bound as bytes, the same form the
        // insert adapter stores.
        statement.bindBlob(index = 1, value = convertUUIDToByte(entity.identifier))
    }
}
