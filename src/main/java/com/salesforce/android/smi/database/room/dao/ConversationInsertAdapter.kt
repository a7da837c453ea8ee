/*
 * Binds every column of a conversation, including its flattened terms-and-conditions fields, into
 * an INSERT OR IGNORE statement. The twelve placeholders are filled in column order, with nullable
 * values bound as SQL NULL and booleans as 1 or 0. If a row would clash with an existing key or
 * unique constraint, the stored row is kept.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions

internal class ConversationInsertAdapter : EntityInsertAdapter<DatabaseConversation>() {
    /**
     * Column order here fixes the parameter indices used in bind, so adding or moving a column
     * shifts every later index.
     */
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`preChatSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        statement.bindBlob(index = 1, value = convertUUIDToByte(entity.identifier))
        statement.bindText(index = 2, value = entity.developerName)
        // Each nullable field is read once into a local, so the null check and the bind see the
        // same value.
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
        // lastActivityTimestamp is non-nullable, so it is bound directly with no NULL branch.
        statement.bindLong(index = 6, value = entity.lastActivityTimestamp)
        val _tmpPreChatSubmissionTimestamp: Long? = entity.preChatSubmissionTimestamp
        if (_tmpPreChatSubmissionTimestamp == null) {
            statement.bindNull(index = 7)
        } else {
            statement.bindLong(index = 7, value = _tmpPreChatSubmissionTimestamp)
        }
        // Terms-and-conditions fields are stored in columns 8 to 12 of the same row, and a null
        // object maps all five to NULL.
        val _tmpTermsAndConditions: DatabaseTermsAndConditions? = entity.termsAndConditions
        if (_tmpTermsAndConditions != null) {
            statement.bindLong(index = 8, value = if (_tmpTermsAndConditions.isTermsAndConditionsEnabled) 1L else 0L)
            // A nullable Boolean becomes null, 1 or 0. For example, false yields 0, which binds 0
            // at index 9, while null binds NULL.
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
            // errorType is stored as the text returned by
            // PreChatErrorTypeConverter.statusToString.
            statement.bindText(index = 12, value = PreChatErrorTypeConverter.statusToString(_tmpTermsAndConditions.errorType))
        } else {
            // Without a terms object, enabled and isChecked become NULL here, even though they are
            // plain Booleans when the object is present.
            statement.bindNull(index = 8)
            statement.bindNull(index = 9)
            statement.bindNull(index = 10)
            statement.bindNull(index = 11)
            statement.bindNull(index = 12)
        }
    }
}
