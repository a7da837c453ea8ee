/*
 * Deletes a conversation entry row matched only by its entryId, so the entity's other fields don't
 * affect which row is removed.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry

class ConversationEntryDeleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseConversationEntry
    ) {// WHERE `entryId` = ?"
        statement.bindText(1, entity.entryId)
    }

    override fun createQuery(): String {
        return "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?"
    }
}
