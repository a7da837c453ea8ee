/*
 * Overwrites every column of an existing conversation row with the entity's values, matching the
 * row by identifier. Indices 1 to 12 follow the same order as the insert adapter, and index 13
 * repeats the identifier for the WHERE clause. If no row matches, nothing changes, and a
 * constraint failure aborts only this statement.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions

internal class ConversationUpdateAdapter : EntityDeleteOrUpdateAdapter<DatabaseConversation>() {
    /**
     * SET covers all twelve columns, so fields that are null in the entity overwrite stored values
     * with NULL rather than keeping them.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`preChatSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        statement.bindBlob(index = 1, value = convertUUIDToByte(entity.identifier))
        statement.bindText(index = 2, value = entity.developerName)
        // Each nullable field is read once into a local, then bound either as NULL or as its value
        // at the same index.
        val _tmpCreatedAt: Long? = entity.createdAt
        if (_tmpCreatedAt == null) {
            statement.bindNull(index = 3)
        } else {
            statement.bindLong(index = 3, value = _tmpCreatedAt)
        }
        val _tmpInboundHighWatermarkEntryId: String? = entity.inboundHighWatermarkEntryId
        if (_tmpInboundHighWatermarkEntryId == null) {
            statement.bindNull(index = 4)
        } else {
            statement.bindText(index = 4, value = _tmpInboundHighWatermarkEntryId)
        }
        val _tmpOutboundHighWatermarkEntryId: String? = entity.outboundHighWatermarkEntryId
        if (_tmpOutboundHighWatermarkEntryId == null) {
            statement.bindNull(index = 5)
        } else {
            statement.bindText(index = 5, value = _tmpOutboundHighWatermarkEntryId)
        }
        // lastActivityTimestamp is non-nullable and is always bound as a Long.
        statement.bindLong(index = 6, value = entity.lastActivityTimestamp)
        val _tmpPreChatSubmissionTimestamp: Long? = entity.preChatSubmissionTimestamp
        if (_tmpPreChatSubmissionTimestamp == null) {
            statement.bindNull(index = 7)
        } else {
            statement.bindLong(index = 7, value = _tmpPreChatSubmissionTimestamp)
        }
        // A null terms object clears columns 8 to 12 together, while a present one writes all
        // five.
        val _tmpTermsAndConditions: DatabaseTermsAndConditions? = entity.termsAndConditions
        if (_tmpTermsAndConditions != null) {
            statement.bindLong(index = 8, value = if (_tmpTermsAndConditions.isTermsAndConditionsEnabled) 1L else 0L)
            // Example: isTermsAndConditionsRequired = true gives 1, which is bound as 1L at index
            // 9, while null binds NULL.
            val _tmp: Int? = _tmpTermsAndConditions.isTermsAndConditionsRequired?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(index = 9)
            } else {
                statement.bindLong(index = 9, value = _tmp.toLong())
            }
            val _tmpLabel: String? = _tmpTermsAndConditions.label
            if (_tmpLabel == null) {
                statement.bindNull(index = 10)
            } else {
                statement.bindText(index = 10, value = _tmpLabel)
            }
            statement.bindLong(index = 11, value = if (_tmpTermsAndConditions.isChecked) 1L else 0L)
            // errorType is written as the string from PreChatErrorTypeConverter.statusToString.
            statement.bindText(index = 12, value = PreChatErrorTypeConverter.statusToString(_tmpTermsAndConditions.errorType))
        } else {
            statement.bindNull(index = 8)
            statement.bindNull(index = 9)
            statement.bindNull(index = 10)
            statement.bindNull(index = 11)
            statement.bindNull(index = 12)
        }
        // Index 13 is the WHERE placeholder. The identifier is converted to bytes the same way as
        // at index 1, so the row is found by its stored UUID bytes.
        statement.bindBlob(index = 13, value = convertUUIDToByte(entity.identifier))
    }
}
