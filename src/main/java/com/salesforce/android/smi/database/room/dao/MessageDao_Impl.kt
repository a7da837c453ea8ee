/*
 * Implements MessageDao's insert and update for DatabaseMessage rows by binding each entity onto
 * prepared SQL through adapters built once in the constructor. Each public method runs its adapter
 * inside performSuspending on a writable connection in a transaction, so an exception part way
 * through a batch rolls back the rows already written. messageType and messageReason are written
 * as their enum constant names, and formatType goes through FormatTypeConverter. The insert and
 * update bindings must therefore stay in step with each other and with the column lists in their
 * SQL.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ClassName")
public class MessageDao_Impl(
    private val db: RoomDatabase,
) : MessageDao() {
    /**
     * Assigned once in init and reused by every call; each adapter supplies its SQL plus a bind
     * step that fills the statement's ? slots from one entity.
     */
    private val insertAdapterOfDatabaseMessage: EntityInsertAdapter<DatabaseMessage>

    private val deleteAdapterOfDatabaseMessage: EntityDeleteOrUpdateAdapter<DatabaseMessage>

    private val updateAdapterOfDatabaseMessage: EntityDeleteOrUpdateAdapter<DatabaseMessage>

    init {
        this.insertAdapterOfDatabaseMessage =
            object : EntityInsertAdapter<DatabaseMessage>() {
                // OR IGNORE makes a row that breaks a key or uniqueness constraint get skipped
                // without an error, and its id is then reported as -1 instead of an exception
                // being thrown.
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`," +
                        "`inReplyToMessageId`,`messageReason`,`identifier`) VALUES (?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DatabaseMessage,
                ) {
                    // Slots are 1-based and follow the column list in createQuery, from entryId at
                    // 1 to identifier at 7; reordering either side silently stores values in the
                    // wrong columns.
                    statement.bindText(1, entity.entryId)
                    statement.bindText(2, conversationEntryMessageTypeToString(entity.messageType))
                    statement.bindText(3, FormatTypeConverter.typeToString(entity.formatType))
                    // text, inReplyToMessageId and messageReason are the three nullable fields,
                    // and each is bound as SQL NULL rather than as text when absent.
                    val _tmpText: String? = entity.text
                    if (_tmpText == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpText)
                    }
                    val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
                    if (_tmpInReplyToMessageId == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpInReplyToMessageId)
                    }
                    val _tmpMessageReason: MessageReason? = entity.messageReason
                    if (_tmpMessageReason == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, messageReasonToString(_tmpMessageReason))
                    }
                    statement.bindText(7, entity.identifier)
                }
            }
        this.deleteAdapterOfDatabaseMessage =
            object :
                EntityDeleteOrUpdateAdapter<DatabaseMessage>() {
                // Rows are matched on entryId alone, so the other fields of the passed entity do
                // not affect which row is deleted.
                protected override fun createQuery(): String =
                    "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DatabaseMessage,
                ) {
                    statement.bindText(1, entity.entryId)
                }
            }
        this.updateAdapterOfDatabaseMessage =
            object :
                EntityDeleteOrUpdateAdapter<DatabaseMessage>() {
                // OR ABORT makes a constraint violation throw and undo this statement; when no row
                // has the entity's entryId, nothing changes and the count is 0.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?," +
                        "`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ?,`identifier` = ? WHERE `entryId`" +
                        " = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DatabaseMessage,
                ) {
                    statement.bindText(1, entity.entryId)
                    statement.bindText(2, conversationEntryMessageTypeToString(entity.messageType))
                    statement.bindText(3, FormatTypeConverter.typeToString(entity.formatType))
                    val _tmpText: String? = entity.text
                    if (_tmpText == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpText)
                    }
                    val _tmpInReplyToMessageId: String? = entity.inReplyToMessageId
                    if (_tmpInReplyToMessageId == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpInReplyToMessageId)
                    }
                    val _tmpMessageReason: MessageReason? = entity.messageReason
                    if (_tmpMessageReason == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, messageReasonToString(_tmpMessageReason))
                    }
                    statement.bindText(7, entity.identifier)
                    // Slot 8 feeds the WHERE clause with the same entryId written to slot 1, so an
                    // update rewrites the row's other columns but never moves it to a new key.
                    statement.bindText(8, entity.entryId)
                }
            }
    }

    /**
     * Returns the new row id, or -1 when OR IGNORE skipped the row.
     */
    public override suspend fun insert(data: DatabaseMessage): Long =
        performSuspending(db, false, true) { db ->
            insertAdapterOfDatabaseMessage.insertAndReturnId(db, data)
        }

    /**
     * Returns one id per entity in input order, with -1 at the position of each skipped entity;
     * for example, one new message followed by one conflicting message gives its new id and then
     * -1.
     */
    public override suspend fun insert(data: kotlin.collections.List<DatabaseMessage>): kotlin.collections.List<Long> =
        performSuspending(db, false, true) { db ->
            insertAdapterOfDatabaseMessage.insertAndReturnIdsList(db, data)
        }

    /**
     * Returns how many rows the update changed, which is 0 when no row has that entryId.
     */
    public override suspend fun update(data: DatabaseMessage): Int =
        performSuspending(db, false, true) { _connection ->
            updateAdapterOfDatabaseMessage.handle(_connection, data)
        }

    /**
     * Writes the constant's name, so FormMessage becomes "FormMessage". The when has no else
     * branch, so a new ConversationEntryMessageType constant fails to compile until it gets a
     * branch here.
     */
    private fun conversationEntryMessageTypeToString(_value: ConversationEntryMessageType): String =
        when (_value) {
            ConversationEntryMessageType.StaticContentMessage -> "StaticContentMessage"
            ConversationEntryMessageType.ChoicesMessage -> "ChoicesMessage"
            ConversationEntryMessageType.ChoicesResponseMessage -> "ChoicesResponseMessage"
            ConversationEntryMessageType.FormMessage -> "FormMessage"
            ConversationEntryMessageType.FormResponseMessage -> "FormResponseMessage"
            ConversationEntryMessageType.StreamingToken -> "StreamingToken"
        }

    /**
     * Same name-as-text mapping; only called for non-null reasons, since a null reason is bound as
     * SQL NULL before reaching here.
     */
    private fun messageReasonToString(_value: MessageReason): String =
        when (_value) {
            MessageReason.Consent -> "Consent"
            MessageReason.AutomatedResponse -> "AutomatedResponse"
        }

    public companion object {
        /**
         * Empty because FormatTypeConverter is called through its type name, so no converter
         * instance has to be handed to this class.
         */
        public fun getRequiredConverters(): kotlin.collections.List<KClass<*>> = emptyList()
    }
}
