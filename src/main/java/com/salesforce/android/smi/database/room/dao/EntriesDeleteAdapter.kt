/*
 * Deletes one participant-change row, matched by its generated unitId.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries

class EntriesDeleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseEntries>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseEntries
    ) {
        // Only unitId is bound, so the other fields do not affect which row goes; an id with no
        // row deletes nothing.
        statement.bindLong(1, entity.unitId)
    }

    override fun createQuery(): String {
        return "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?"
    }
}
