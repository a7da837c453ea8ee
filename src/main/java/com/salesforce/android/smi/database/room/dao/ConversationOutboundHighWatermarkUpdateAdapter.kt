/*
 * Writes only the outbound high-watermark entry id onto an existing conversation row, found by its
 * identifier, and leaves every other column untouched.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate

internal class ConversationOutboundHighWatermarkUpdateAdapter : EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>() {
    /**
     * Setting identifier to its own value changes nothing. OR ABORT undoes only this statement on
     * a constraint failure, and if no row matches, zero rows change.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ConversationOutboundHighWatermarkUpdate) {
        statement.bindBlob(index = 1, value = convertUUIDToByte(entity.identifier))
        statement.bindText(index = 2, value = entity.outboundHighWatermarkEntryId)
        statement.bindBlob(index = 3, value = convertUUIDToByte(entity.identifier))
    }
}
