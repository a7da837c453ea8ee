/*
 * Stores conversation entries in SQLite through Room and reads them back as fully assembled object
 * graphs. Writes go through four entity adapters built once in init, each pairing a fixed SQL
 * statement with a bind function. Two partial updates, for error and status, prepare their SQL on
 * each call. Reads go through readPagedList, whose paging source loads one page of entry rows and
 * then fills every relation with batched IN queries. Each private fetch helper receives a map
 * keyed by parent values, resolves its own nested relations first, and writes its results back
 * into that same map.
 */
package com.salesforce.android.smi.database.room.dao

import android.net.Uri

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.ConversationEntryStatusConverter
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.converters.MapConverter
import com.salesforce.android.smi.database.room.converters.UrlConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextContentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection.SectionType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.InputValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError.ErrorType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormResultType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

import java.util.UUID
import kotlin.reflect.KClass

/**
 * Implements the abstract ConversationEntryDao on top of one RoomDatabase. Writes use the entity
 * adapters created in init, and reads happen only inside readPagedList's paging source, which
 * calls the private fetch helpers below. Every operation runs through performSuspending or
 * performBlocking with this database. Each statement therefore executes on a connection Room lends
 * for that call, and the statement is closed before the call returns.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class ConversationEntryDao_Impl(
    `__db`: RoomDatabase,
) : ConversationEntryDao() {
    /**
     * Database handle passed to every performSuspending and performBlocking call and to the paging
     * source. The paging source uses it both to run page queries and to watch the listed tables
     * for changes.
     */
    private val __db: RoomDatabase

    /**
     * Adapter behind insert(), using INSERT OR IGNORE. When the new row clashes with an existing
     * one on a unique or primary key, SQLite skips the statement and the stored row keeps its old
     * values.
     */
    private val __insertAdapterOfDatabaseConversationEntry_1: EntityInsertAdapter<DatabaseConversationEntry>

    /**
     * Adapter behind save(), using INSERT OR REPLACE. SQLite deletes a clashing row and inserts
     * the new values in its place. The column list and binding are the same as the ignore variant;
     * only the conflict clause differs.
     */
    private val __insertAdapterOfDatabaseConversationEntry: EntityInsertAdapter<DatabaseConversationEntry>

    /**
     * Deletes by entryId alone. Its bind step reads only entryId from the entity, so any instance
     * carrying the right id removes the row, whatever its other fields hold.
     */
    private val __deleteAdapterOfDatabaseConversationEntry: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>

    /**
     * Rewrites every column of the row whose entryId matches the entity's own entryId. OR ABORT
     * makes a constraint violation abort this statement and surface as an exception instead of
     * being skipped silently.
     */
    private val __updateAdapterOfDatabaseConversationEntry: EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>

    /**
     * Assigns the constructor's database and builds the four adapters once. Their SQL text never
     * changes afterwards, so the column order in each createQuery string is permanently tied to
     * the bind indices used in the matching bind function.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseConversationEntry_1 = object : EntityInsertAdapter<DatabaseConversationEntry>() {
            // Eleven columns and eleven placeholders. Adding a column means extending this list,
            // the placeholder count and every bind function, including the update adapter's.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Binds in the column order of the statement above. Nullable fields branch to bindNull
            // because the typed bind calls only accept non-null values.
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.senderDisplayName)
                // The UUID is stored as a byte blob via convertUUIDToByte. readPagedList binds the
                // conversation id through the same helper, which is what lets its WHERE
                // conversationId = ? comparison match. A UUID bound as text would never equal the
                // stored blob.
                statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
                statement.bindText(3, entity.identifier)
                // entryType is stored as the enum constant's name string. Reading uses the paired
                // stringToEnum function, which throws on anything it does not list. Both mappings
                // must change together when ConversationEntryType gains a constant.
                statement.bindText(4, __DatabaseConversationEntry_ConversationEntryType_enumToString(entity.entryType))
                // transcriptedTimestamp may be absent, in which case column 5 holds NULL. The read
                // path turns NULL back into null with an isNull check rather than reading 0.
                val _tmpTranscriptedTimestamp: Long? = entity.transcriptedTimestamp
                if (_tmpTranscriptedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTranscriptedTimestamp)
                }
                statement.bindLong(6, entity.timestamp)
                // status is stored as the integer produced by
                // ConversationEntryStatusConverter.statusToInt. updateStatus compares these
                // integers numerically. The converter's numbering is therefore part of the update
                // rule and has to stay stable for rows already stored.
                statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status).toLong())
                statement.bindText(8, entity.entryId)
                // Booleans are stored as 1 or 0. Reading treats any non-zero value as true, so a
                // stored 2 would also read back as dirty.
                val _tmp: Int = if (entity.isDirty) 1 else 0
                statement.bindLong(9, _tmp.toLong())
                // The embedded error is flattened into the errorMessage and errorCode columns, and
                // a null error writes NULL to both. On read, both columns NULL means no error. An
                // error object whose message and code are both null therefore comes back as null
                // rather than as an empty error. Example: DatabaseNetworkError(null, 500) stores
                // NULL and 500 and reads back with errorCode 500 and errorMessage null.
                val _tmpError: DatabaseNetworkError? = entity.error
                if (_tmpError != null) {
                    val _tmpErrorMessage: String? = _tmpError.errorMessage
                    if (_tmpErrorMessage == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpErrorMessage)
                    }
                    val _tmpErrorCode: Int? = _tmpError.errorCode
                    if (_tmpErrorCode == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmpErrorCode.toLong())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                }
            }
        }
        // Replace variant used by save(). Its bind code is identical to the ignore adapter's, so a
        // schema change has to be made in both SQL strings, both bind functions and the update
        // adapter.
        this.__insertAdapterOfDatabaseConversationEntry = object : EntityInsertAdapter<DatabaseConversationEntry>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.senderDisplayName)
                statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
                statement.bindText(3, entity.identifier)
                statement.bindText(4, __DatabaseConversationEntry_ConversationEntryType_enumToString(entity.entryType))
                val _tmpTranscriptedTimestamp: Long? = entity.transcriptedTimestamp
                if (_tmpTranscriptedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTranscriptedTimestamp)
                }
                // timestamp is the column readPagedList filters and sorts on. It is always bound
                // as a non-null Long, so every stored entry takes part in paging.
                statement.bindLong(6, entity.timestamp)
                statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status).toLong())
                statement.bindText(8, entity.entryId)
                val _tmp: Int = if (entity.isDirty) 1 else 0
                statement.bindLong(9, _tmp.toLong())
                val _tmpError: DatabaseNetworkError? = entity.error
                if (_tmpError != null) {
                    val _tmpErrorMessage: String? = _tmpError.errorMessage
                    if (_tmpErrorMessage == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpErrorMessage)
                    }
                    val _tmpErrorCode: Int? = _tmpError.errorCode
                    if (_tmpErrorCode == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmpErrorCode.toLong())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                }
            }
        }
        this.__deleteAdapterOfDatabaseConversationEntry = object : EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
            protected override fun createQuery(): String =
                "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__updateAdapterOfDatabaseConversationEntry = object : EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseConversationEntry` SET `senderDisplayName` = ?,`conversationId` = ?,`identifier` = ?,`entryType` = ?,`transcriptedTimestamp` = ?,`timestamp` = ?,`status` = ?,`entryId` = ?,`isDirty` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `entryId` = ?"

            // Indices 1 to 11 mirror the insert adapters exactly. Index 12 is the extra WHERE
            // placeholder that selects the row to rewrite.
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
                statement.bindText(1, entity.senderDisplayName)
                statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
                statement.bindText(3, entity.identifier)
                statement.bindText(4, __DatabaseConversationEntry_ConversationEntryType_enumToString(entity.entryType))
                val _tmpTranscriptedTimestamp: Long? = entity.transcriptedTimestamp
                if (_tmpTranscriptedTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpTranscriptedTimestamp)
                }
                statement.bindLong(6, entity.timestamp)
                statement.bindLong(7, ConversationEntryStatusConverter.statusToInt(entity.status).toLong())
                statement.bindText(8, entity.entryId)
                val _tmp: Int = if (entity.isDirty) 1 else 0
                statement.bindLong(9, _tmp.toLong())
                val _tmpError: DatabaseNetworkError? = entity.error
                if (_tmpError != null) {
                    val _tmpErrorMessage: String? = _tmpError.errorMessage
                    if (_tmpErrorMessage == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpErrorMessage)
                    }
                    val _tmpErrorCode: Int? = _tmpError.errorCode
                    if (_tmpErrorCode == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmpErrorCode.toLong())
                    }
                } else {
                    statement.bindNull(10)
                    statement.bindNull(11)
                }
                // The WHERE key is the same entryId bound into the SET clause at index 8. This
                // update therefore finds the row by the entity's id and cannot move a row to a
                // different entryId. Changing an id needs a delete and an insert.
                statement.bindText(12, entity.entryId)
            }
        }
    }

    /**
     * Suspending insert that runs in a write transaction (isReadOnly false, inTransaction true)
     * and returns the id reported by insertAndReturnId. Because of OR IGNORE, inserting an entry
     * that already exists leaves the stored version untouched; save is the path that overwrites.
     */
    public suspend override fun insert(entry: DatabaseConversationEntry): Long {
        val _result: Long = performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseConversationEntry_1.insertAndReturnId(_connection, entry)
        }
        return _result
    }

    /**
     * Blocking counterpart that overwrites through INSERT OR REPLACE. It runs on the calling
     * thread inside a write transaction. Room's blocking path refuses main-thread calls unless the
     * database was built to allow them.
     */
    public override fun save(entry: DatabaseConversationEntry): Long {
        val _result: Long = performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseConversationEntry.insertAndReturnId(_connection, entry)
        }
        return _result
    }

    /**
     * Returns a PagingSource over one conversation's entries on one side of a timestamp. Each
     * entry is bundled with its sender, message, participant-change rows, reply, routing results,
     * streaming tokens and unknown payload. Both comparisons are strict, so an entry exactly at
     * the given timestamp is never included, whichever side is asked for.
     */
    public override fun readPagedList(
        conversationId: UUID,
        timestamp: Long,
        before: Boolean,
    ): PagingSource<Int, DatabaseConversationEntryWithRelated> {
        // The bound boolean selects the CASE branch: before bound as 1 yields timestamp < ?, and 0
        // yields timestamp > ?. Example: with timestamp 1000 and before true, rows at 999 and 400
        // qualify; with before false, rows at 1001 and 5000 qualify. Rows come newest first either
        // way, so the later case starts at 5000, not at 1001.
        val _sql: String = """
            |
            |            SELECT * FROM DatabaseConversationEntry
            |            WHERE conversationId = ?
            |                AND CASE WHEN ? THEN timestamp < ?
            |                    ELSE timestamp > ? END
            |            ORDER BY timestamp DESC
            |        
            """.trimMargin()
        // Four placeholders: the conversation blob, the branch flag, then the same timestamp
        // twice. The timestamp appears twice because each CASE branch has its own placeholder and
        // only the chosen branch is evaluated. RoomRawQuery keeps this lambda, and it is applied
        // again on every page load.
        val _rawQuery: RoomRawQuery = RoomRawQuery(
            sql = _sql,
            onBindStatement = {
                it.bindBlob(1, convertUUIDToByte(conversationId))
                val _tmp: Int = if (before) 1 else 0
                it.bindLong(2, _tmp.toLong())
                it.bindLong(3, timestamp)
                it.bindLong(4, timestamp)
            },
        )
        // LimitOffsetPagingSource wraps the raw query with LIMIT and OFFSET for each page and
        // registers the listed tables with Room's invalidation tracker. A write to any of those
        // tables invalidates this source, and the pager reloads. The list covers the tables the
        // relation helpers read, so a change to a form error or a streaming token also refreshes
        // the visible page.
        return object : LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(
            _rawQuery,
            __db,
            *arrayOf<String>("DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant", "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseCitedReference", "DatabaseCitedInlineMetadata", "DatabaseCitedDetails", "DatabaseCitation", "DatabaseMessage", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries", "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseStreamingToken", "DatabaseUnknownEntry", "DatabaseConversationEntry"),
        ) {
            // Turns one page of entry rows into assembled objects. It runs read-only inside a
            // transaction, so the page query and all follow-up relation queries see the same
            // database state, even if a write lands between them.
            protected override suspend fun convertRows(
                limitOffsetQuery: RoomRawQuery,
                itemCount: Int,
            ): List<DatabaseConversationEntryWithRelated> = performSuspending(__db, true, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                // The page query arrives as SQL plus a binding function. Invoking it binds the
                // four readPagedList parameters and the paging values onto this freshly prepared
                // statement.
                limitOffsetQuery.getBindingFunction().invoke(_stmt)
                try {
                    // Column positions are looked up by name because the query is SELECT *. The
                    // OrThrow variant fails immediately if a column the entity needs is missing
                    // from the result.
                    val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
                    val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                    val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                    val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
                    val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt, "transcriptedTimestamp")
                    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                    val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
                    val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
                    val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
                    // One map per relation, keyed by values gathered from the page rows.
                    // Single-value maps start with null and list maps with empty lists, and the
                    // fetch helpers fill them in place. Reply messages and streaming tokens are
                    // keyed by identifier; every other relation is keyed by entryId.
                    val _collectionParticipant: ArrayMap<String, DatabaseParticipant?> = ArrayMap<String, DatabaseParticipant?>()
                    val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
                    val _collectionOfEntries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> = ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
                    val _collectionReplyMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap<String, DatabaseMessageWithRelated?>()
                    val _collectionOfRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap<String, DatabaseRoutingResult?>()
                    val _collectionOfRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap<String, DatabaseRoutingWorkResult?>()
                    val _collectionOfStreamingToken: ArrayMap<String, MutableList<DatabaseStreamingToken>> = ArrayMap<String, MutableList<DatabaseStreamingToken>>()
                    val _collectionOfUnknown: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap<String, DatabaseUnknownEntry?>()
                    // First pass collects the keys of every relation, second pass builds the rows.
                    while (_stmt.step()) {
                        val _tmpEntryId: String
                        _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
                        val _tmpIdentifier: String
                        _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
                        // Putting null registers the key. Repeated keys collapse, so each distinct
                        // entryId is bound only once in every relation query.
                        _collectionParticipant.put(_tmpEntryId, null)
                        _collectionMessage.put(_tmpEntryId, null)
                        // List relations get an empty list before fetching. An entry with no
                        // children then still finds a list, and getValue in the second pass cannot
                        // fail.
                        if (!_collectionOfEntries.containsKey(_tmpEntryId)) {
                            _collectionOfEntries.put(_tmpEntryId, ArrayList<DatabaseEntriesWithRelated>())
                        }
                        // Replies are found through this entry's identifier, which is matched
                        // against DatabaseMessage.inReplyToMessageId, not through entryId.
                        _collectionReplyMessage.put(_tmpIdentifier, null)
                        _collectionOfRoutingResult.put(_tmpEntryId, null)
                        _collectionOfRoutingWorkResult.put(_tmpEntryId, null)
                        // Streaming tokens are also keyed by identifier, which is matched against
                        // DatabaseStreamingToken.targetMessageIdentifier.
                        if (!_collectionOfStreamingToken.containsKey(_tmpIdentifier)) {
                            _collectionOfStreamingToken.put(_tmpIdentifier, ArrayList<DatabaseStreamingToken>())
                        }
                        _collectionOfUnknown.put(_tmpEntryId, null)
                    }
                    // The first pass consumed every row. reset rewinds the statement so the second
                    // pass re-executes the same query with the same bindings.
                    _stmt.reset()
                    // Each helper queries one relation for all collected keys at once. A page of N
                    // entries therefore costs a fixed number of queries per relation level rather
                    // than N queries. All helpers must finish before the second pass reads the
                    // maps.
                    fetchParticipants(_connection, _collectionParticipant)
                    fetchMessages(_connection, _collectionMessage)
                    fetchEntries(_connection, _collectionOfEntries)
                    fetchMessagesByReplyTo(_connection, _collectionReplyMessage)
                    fetchRoutingResults(_connection, _collectionOfRoutingResult)
                    fetchRoutingWorkResults(_connection, _collectionOfRoutingWorkResult)
                    fetchStreamingTokens(_connection, _collectionOfStreamingToken)
                    fetchUnknownEntries(_connection, _collectionOfUnknown)
                    val _result: MutableList<DatabaseConversationEntryWithRelated> = ArrayList<DatabaseConversationEntryWithRelated>()
                    // Second pass: each entry is rebuilt from the same rows, and the relation
                    // results now stored in the maps are attached.
                    while (_stmt.step()) {
                        // error is null only when both errorMessage and errorCode are NULL. If
                        // either holds a value, a DatabaseNetworkError is built, with the NULL
                        // side left as null. Example: message NULL and code 404 give
                        // DatabaseNetworkError(errorMessage = null, errorCode = 404).
                        val _tmpParent: DatabaseConversationEntry = DatabaseConversationEntry(senderDisplayName = _stmt.getText(_columnIndexOfSenderDisplayName), conversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId)), identifier = _stmt.getText(_columnIndexOfIdentifier), entryType = __DatabaseConversationEntry_ConversationEntryType_stringToEnum(_stmt.getText(_columnIndexOfEntryType)), transcriptedTimestamp = if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
                        }, timestamp = _stmt.getLong(_columnIndexOfTimestamp), status = ConversationEntryStatusConverter.intToStatus(_stmt.getLong(_columnIndexOfStatus).toInt()), entryId = _stmt.getText(_columnIndexOfEntryId), isDirty = _stmt.getLong(_columnIndexOfIsDirty).toInt() != 0, error = if (_stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorCode)) {
                            null
                        } else {
                            DatabaseNetworkError(errorMessage = if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                                null
                            } else {
                                _stmt.getText(_columnIndexOfErrorMessage)
                            }, errorCode = if (_stmt.isNull(_columnIndexOfErrorCode)) {
                                null
                            } else {
                                _stmt.getLong(_columnIndexOfErrorCode).toInt()
                            })
                        })
                        val _tmpEntryId_1: String
                        _tmpEntryId_1 = _stmt.getText(_columnIndexOfEntryId)
                        val _tmpIdentifier_1: String
                        _tmpIdentifier_1 = _stmt.getText(_columnIndexOfIdentifier)
                        // get returns null when the helper found no row for this key. That is how
                        // optional relations such as the message or the routing result end up
                        // absent.
                        val _tmpParticipant: DatabaseParticipant? = _collectionParticipant.get(_tmpEntryId_1)
                        val _tmpMessage: DatabaseMessageWithRelated? = _collectionMessage.get(_tmpEntryId_1)
                        // getValue does not throw here, because the first pass seeded a list for
                        // every entryId on the page.
                        val _tmpEntries: List<DatabaseEntriesWithRelated> = _collectionOfEntries.getValue(_tmpEntryId_1)
                        val _tmpReplyMessage: DatabaseMessageWithRelated? = _collectionReplyMessage.get(_tmpIdentifier_1)
                        val _tmpRoutingResult: DatabaseRoutingResult? = _collectionOfRoutingResult.get(_tmpEntryId_1)
                        val _tmpRoutingWorkResult: DatabaseRoutingWorkResult? = _collectionOfRoutingWorkResult.get(_tmpEntryId_1)
                        val _tmpStreamingToken: List<DatabaseStreamingToken> = _collectionOfStreamingToken.getValue(_tmpIdentifier_1)
                        val _tmpUnknownEntry: DatabaseUnknownEntry? = _collectionOfUnknown.get(_tmpEntryId_1)
                        // sender is mandatory. checkNotNull throws IllegalStateException when an
                        // entry has no DatabaseConversationEntryParticipantCrossRef row joined to
                        // a participant, and that exception fails the whole page load.
                        _result.add(DatabaseConversationEntryWithRelated(conversationEntry = _tmpParent, sender = checkNotNull(_tmpParticipant), abstractMessage = _tmpMessage, entries = _tmpEntries, reply = _tmpReplyMessage, routingResult = _tmpRoutingResult, routingWorkResult = _tmpRoutingWorkResult, relatedStreamingTokens = _tmpStreamingToken, unknownEntry = _tmpUnknownEntry))
                    }
                    // Results are returned in the order the page query produced them, which is
                    // timestamp descending.
                    _result
                } finally {
                    // The statement is closed even when an enum conversion or checkNotNull throws
                    // partway through the rows.
                    _stmt.close()
                }
            }
        }
    }

    /**
     * Sets or clears the stored network error of an entry found by either its entryId or its
     * identifier, and returns how many rows changed. Example: updateError("m1", null, null) writes
     * NULL to both columns, so the next read reports no error for that entry. updateError("m1",
     * "timeout", null) keeps a message but no code.
     */
    public suspend override fun updateError(
        entryId: String,
        errorMessage: String?,
        errorCode: Int?,
    ): Int {
        // Runs in a write transaction. The SQL is prepared on each call rather than held in an
        // adapter.
        val _result: Int = performSuspending(__db, false, true) { _connection ->
            val _sql: String = """
                |
                |        UPDATE DatabaseConversationEntry SET errorMessage = ?, errorCode = ? WHERE (entryId = ? OR identifier = ?)
                |        
                """.trimMargin()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (errorMessage == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, errorMessage)
                }
                if (errorCode == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindLong(2, errorCode.toLong())
                }
                // The single entryId argument is bound twice, once for each side of the OR. A
                // caller may therefore pass either kind of id, and an entry whose identifier
                // equals another entry's entryId would also be updated.
                _stmt.bindText(3, entryId)
                _stmt.bindText(4, entryId)
                _stmt.step()
                // getTotalChangedRows reports SQLite's change count for this connection's last
                // statement. A result of 0 means no row had that entryId or identifier.
                return@performSuspending getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
        return _result
    }

    /**
     * Moves an entry to a new status only when the stored status integer equals 1 or is at most
     * the new status integer. Example: if the new status maps to 3, stored values 0, 1, 2 and 3
     * change and 4 is left alone. If it maps to 0, only stored values at or below 0 and stored 1
     * change. A return of 0 tells the caller the transition was refused or the entry was not
     * found.
     */
    public suspend override fun updateStatus(entryId: String, status: ConversationEntryStatus): Int {
        val _result: Int = performSuspending(__db, false, true) { _connection ->
            val _sql: String = """
                |
                |        UPDATE DatabaseConversationEntry SET status = ? WHERE (entryId = ? OR identifier = ?)
                |        AND (status = 1 OR status <= ?)
                |        
                """.trimMargin()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The new status is converted once per placeholder. Index 1 is the value written,
                // and index 4 is the ceiling used in the WHERE filter.
                _stmt.bindLong(1, ConversationEntryStatusConverter.statusToInt(status).toLong())
                _stmt.bindText(2, entryId)
                _stmt.bindText(3, entryId)
                _stmt.bindLong(4, ConversationEntryStatusConverter.statusToInt(status).toLong())
                _stmt.step()
                return@performSuspending getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
        return _result
    }

    /**
     * Fills each entryId key with the participant linked through
     * DatabaseConversationEntryParticipantCrossRef. Like every helper below, it returns early when
     * there are no keys and splits oversized maps into batches. It then builds one IN query with a
     * placeholder per key and writes results back into the caller's map. Keys with no linked
     * participant keep their null, which readPagedList rejects through checkNotNull.
     */
    private fun fetchParticipants(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseParticipant?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        // Bound parameters are capped at 999, the classic SQLite host-parameter limit.
        // recursiveFetchArrayMap feeds this method batches of at most 999 keys. Because the flag
        // is false for this single-value map, each batch's results are copied back into the full
        // map. Example: 2500 keys are fetched as batches of 999, 999 and 502.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchParticipants(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Joins the cross-reference table to DatabaseParticipant on subject and also selects the
        // junction's entryId. That entryId ties each result row back to a map key.
        _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        // appendPlaceholders writes one ? per key, separated by commas, so 3 keys give IN (?,?,?).
        // The bind loop below must visit exactly that many keys.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // Bind indices start at 1 and follow the key set's iteration order. Order does not matter
        // for IN; only the count must match the placeholders.
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            // The junction entryId is the seventh selected column, so its zero-based index is
            // fixed at 6 instead of being looked up by name.
            val _itemKeyIndex: Int = 6
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Only keys already present in the map are written, so the map never grows beyond
                // the keys the caller asked for.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseParticipant
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(0)
                    val _tmpIsLocal: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(1).toInt()
                    _tmpIsLocal = _tmp != 0
                    val _tmpApp: String?
                    if (_stmt.isNull(2)) {
                        _tmpApp = null
                    } else {
                        _tmpApp = _stmt.getText(2)
                    }
                    val _tmpRole: String?
                    if (_stmt.isNull(3)) {
                        _tmpRole = null
                    } else {
                        _tmpRole = _stmt.getText(3)
                    }
                    val _tmpContext: String?
                    if (_stmt.isNull(4)) {
                        _tmpContext = null
                    } else {
                        _tmpContext = _stmt.getText(4)
                    }
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(5)
                    _item_1 = DatabaseParticipant(subject = _tmpSubject, isLocal = _tmpIsLocal, app = _tmpApp, role = _tmpRole, context = _tmpContext, displayName = _tmpDisplayName)
                    val _mapValue: DatabaseParticipant? = _item_1
                    // put replaces any earlier value. If an entry links to several participants,
                    // the last row returned wins.
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads at most one attachment per message entryId, matched on
     * DatabaseAttachment.parentEntryId. The map comes from fetchMessages or
     * fetchMessagesByReplyTo. A message with several attachment rows keeps the last one read; the
     * carousel path uses the list variant instead.
     */
    private fun fetchAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseAttachment?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchAttachments(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            // getColumnIndex returns -1 when the named column is absent from the result. The
            // helper then returns early, and every key keeps its null placeholder. The finally
            // block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseAttachment
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpName: String
                    _tmpName = _stmt.getText(1)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(2)
                    // url is the only nullable attachment column. id, name and mimeType are read
                    // without null checks.
                    val _tmpUrl: String?
                    if (_stmt.isNull(3)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(3)
                    }
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(4)
                    _item_1 = DatabaseAttachment(id = _tmpId, name = _tmpName, mimeType = _tmpMimeType, url = _tmpUrl, parentEntryId = _tmpParentEntryId)
                    val _mapValue: DatabaseAttachment? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Collects DatabaseOptionItem rows whose parentId is one of the keys. fetchMessages passes
     * message entryIds to get a message's choices, and fetchParticipantMenus passes menu entryIds
     * to get menu options. parentId therefore holds whichever owner the item was saved under.
     */
    private fun fetchOptionItems(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseOptionItem>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // With the flag true, the map holds lists and each batch shares the caller's list
            // objects. Items appended during a batch land in the lists the caller already holds,
            // so nothing needs copying back.
            recursiveFetchArrayMap(_map, true) {
                fetchOptionItems(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A null list means the key was not requested. An existing list gets this item
                // appended, so a parent with five option rows ends up with five elements.
                val _collection: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseOptionItem
                    val _tmpOptionId: String
                    _tmpOptionId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpType: MessageFormat.FormatType
                    // FormatTypeConverter maps the stored text back to MessageFormat.FormatType.
                    // The column is read as non-null.
                    _tmpType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpSortId: Int
                    // sortId is copied as stored. The query has no ORDER BY, so list order is the
                    // order SQLite returns rows.
                    _tmpSortId = _stmt.getLong(3).toInt()
                    val _tmpOptionValue: String?
                    if (_stmt.isNull(4)) {
                        _tmpOptionValue = null
                    } else {
                        _tmpOptionValue = _stmt.getText(4)
                    }
                    val _tmpParentId: String
                    _tmpParentId = _stmt.getText(5)
                    _item_1 = DatabaseOptionItem(optionId = _tmpOptionId, title = _tmpTitle, type = _tmpType, sortId = _tmpSortId, optionValue = _tmpOptionValue, parentId = _tmpParentId)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the options picked in a choices response. DatabaseChoicesResponse links a response
     * entryId to optionIds, and the join brings back the full option rows. The result is keyed by
     * the responding message's entryId and is list-valued, so one response may carry several
     * options.
     */
    private fun fetchOptionItemsByChoicesResponse(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseOptionItem>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchOptionItemsByChoicesResponse(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            // Column 6 is the junction's entryId, which is the key for the map.
            val _itemKeyIndex: Int = 6
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseOptionItem
                    val _tmpOptionId: String
                    _tmpOptionId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpType: MessageFormat.FormatType
                    _tmpType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpSortId: Int
                    _tmpSortId = _stmt.getLong(3).toInt()
                    val _tmpOptionValue: String?
                    if (_stmt.isNull(4)) {
                        _tmpOptionValue = null
                    } else {
                        _tmpOptionValue = _stmt.getText(4)
                    }
                    val _tmpParentId: String
                    _tmpParentId = _stmt.getText(5)
                    _item_1 = DatabaseOptionItem(optionId = _tmpOptionId, title = _tmpTitle, type = _tmpType, sortId = _tmpSortId, optionValue = _tmpOptionValue, parentId = _tmpParentId)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Long-keyed variant: for each carousel itemId, fetches the options linked through
     * DatabaseItemWithInteractionsCrossRef, which maps an itemId to an option parentId. The join
     * is on parentId, so every option sharing that parentId is attached to the item.
     */
    private fun fetchOptionItemsByItemId(_connection: SQLiteConnection,
            _map: LongSparseArray<MutableList<DatabaseOptionItem>>) {
        if (_map.isEmpty()) {
            return
        }
        // LongSparseArray maps are batched by recursiveFetchLongSparseArray. The same 999-key
        // limit and the same list-sharing rule apply as in the ArrayMap version.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) {
                fetchOptionItemsByItemId(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            // keyAt walks the sparse array's keys in ascending order. Each long key is bound as an
            // integer parameter.
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _collection: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseOptionItem
                    val _tmpOptionId: String
                    _tmpOptionId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpType: MessageFormat.FormatType
                    _tmpType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpSortId: Int
                    _tmpSortId = _stmt.getLong(3).toInt()
                    val _tmpOptionValue: String?
                    if (_stmt.isNull(4)) {
                        _tmpOptionValue = null
                    } else {
                        _tmpOptionValue = _stmt.getText(4)
                    }
                    val _tmpParentId: String
                    _tmpParentId = _stmt.getText(5)
                    _item_1 = DatabaseOptionItem(optionId = _tmpOptionId, title = _tmpTitle, type = _tmpType, sortId = _tmpSortId, optionValue = _tmpOptionValue, parentId = _tmpParentId)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the carousel items of each parentEntryId and attaches each item's interaction options.
     * It queries the items, collects their itemIds and resolves the options with
     * fetchOptionItemsByItemId. It then steps the item rows again to build results, the same
     * two-pass shape as readPagedList one level down.
     */
    private fun fetchItemsWithInteractions(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchItemsWithInteractions(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Keyed by itemId from column 4, the value DatabaseItemWithInteractionsCrossRef uses
            // to link options.
            val _collectionActions: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray<MutableList<DatabaseOptionItem>>()
            while (_stmt.step()) {
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(4)
                // One empty list per distinct itemId, so the lookup below finds a list even for
                // items that have no options.
                if (!_collectionActions.containsKey(_tmpKey_1)) {
                    _collectionActions.put(_tmpKey_1, ArrayList<DatabaseOptionItem>())
                }
            }
            // The statement is rewound before the nested fetch so the same item rows can be
            // stepped again afterwards.
            _stmt.reset()
            fetchOptionItemsByItemId(_connection, _collectionActions)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseItemWithInteractionsWithRelated>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseItemWithInteractionsWithRelated
                    val _tmpParent: DatabaseItemWithInteractions
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(1)
                    val _tmpSubTitle: String?
                    if (_stmt.isNull(2)) {
                        _tmpSubTitle = null
                    } else {
                        _tmpSubTitle = _stmt.getText(2)
                    }
                    val _tmpImageId: String
                    _tmpImageId = _stmt.getText(3)
                    val _tmpItemId: Long
                    _tmpItemId = _stmt.getLong(4)
                    // itemId is read twice from column 4: once into the entity and once as the key
                    // for the options lookup.
                    _tmpParent = DatabaseItemWithInteractions(parentEntryId = _tmpParentEntryId, title = _tmpTitle, subTitle = _tmpSubTitle, imageId = _tmpImageId, itemId = _tmpItemId)
                    val _tmpKey_2: Long
                    _tmpKey_2 = _stmt.getLong(4)
                    // checkNotNull cannot fail here, because the first pass inserted a list for
                    // every itemId the second pass reads.
                    val _tmpActions: List<DatabaseOptionItem> = checkNotNull(_collectionActions.get(_tmpKey_2))
                    _item_1 = DatabaseItemWithInteractionsWithRelated(itemWithInteractions = _tmpParent, interactionItems = _tmpActions)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * List version of attachment loading, used for carousels. Every DatabaseAttachment row whose
     * parentEntryId matches a key is appended, so a carousel keeps all its attachments instead of
     * only the last one.
     */
    private fun fetchAttachmentLists(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseAttachment>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchAttachmentLists(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseAttachment>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseAttachment
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpName: String
                    _tmpName = _stmt.getText(1)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(2)
                    val _tmpUrl: String?
                    if (_stmt.isNull(3)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(3)
                    }
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(4)
                    _item_1 = DatabaseAttachment(id = _tmpId, name = _tmpName, mimeType = _tmpMimeType, url = _tmpUrl, parentEntryId = _tmpParentEntryId)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds one carousel per message entryId. DatabaseCarousel holds only parentEntryId, so the
     * carousel's content comes entirely from its items and attachments, both keyed by that same
     * parentEntryId.
     */
    private fun fetchCarousels(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseCarouselWithRelated?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchCarousels(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionItems: ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>>()
            val _collectionAttachments: ArrayMap<String, MutableList<DatabaseAttachment>> = ArrayMap<String, MutableList<DatabaseAttachment>>()
            // Column 0 is parentEntryId. It seeds both the items map and the attachments map with
            // empty lists.
            while (_stmt.step()) {
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(0)
                if (!_collectionItems.containsKey(_tmpKey_1)) {
                    _collectionItems.put(_tmpKey_1, ArrayList<DatabaseItemWithInteractionsWithRelated>())
                }
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                if (!_collectionAttachments.containsKey(_tmpKey_2)) {
                    _collectionAttachments.put(_tmpKey_2, ArrayList<DatabaseAttachment>())
                }
            }
            _stmt.reset()
            // Items and attachments are loaded before the second pass, so each carousel can take
            // its two lists by key.
            fetchItemsWithInteractions(_connection, _collectionItems)
            fetchAttachmentLists(_connection, _collectionAttachments)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseCarouselWithRelated
                    val _tmpParent: DatabaseCarousel
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    // The carousel entity itself carries only its parentEntryId.
                    _tmpParent = DatabaseCarousel(parentEntryId = _tmpParentEntryId)
                    val _tmpKey_3: String
                    _tmpKey_3 = _stmt.getText(0)
                    // getValue finds the list seeded in the first pass for this parentEntryId.
                    val _tmpItems: List<DatabaseItemWithInteractionsWithRelated> = _collectionItems.getValue(_tmpKey_3)
                    val _tmpKey_4: String
                    _tmpKey_4 = _stmt.getText(0)
                    val _tmpAttachments: List<DatabaseAttachment> = _collectionAttachments.getValue(_tmpKey_4)
                    _item_1 = DatabaseCarouselWithRelated(base = _tmpParent, carouselItems = _tmpItems, attachments = _tmpAttachments)
                    // Replaces the null placeholder. A message with two carousel rows keeps the
                    // last one.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads at most one rich link per message entryId from DatabaseRichLink. description is the
     * only nullable column; imageId, title, url, assetUrl, mimeType and name are read as non-null
     * text.
     */
    private fun fetchRichLinks(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseRichLink?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchRichLinks(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseRichLink
                    val _tmpImageId: String
                    _tmpImageId = _stmt.getText(0)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(1)
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(2)
                    val _tmpAssetUrl: String
                    _tmpAssetUrl = _stmt.getText(3)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(4)
                    val _tmpDescription: String?
                    if (_stmt.isNull(5)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(5)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(6)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(7)
                    _item_1 = DatabaseRichLink(imageId = _tmpImageId, title = _tmpTitle, url = _tmpUrl, assetUrl = _tmpAssetUrl, mimeType = _tmpMimeType, description = _tmpDescription, name = _tmpName, parentEntryId = _tmpParentEntryId)
                    val _mapValue: DatabaseRichLink? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads at most one web view per message entryId. url and formattedUrl are stored as text and
     * rebuilt into android.net.Uri values by UrlConverter. Query and path parameters are stored as
     * text and rebuilt into maps by MapConverter.
     */
    private fun fetchWebViews(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseWebView?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchWebViews(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseWebView
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(1)
                    val _tmpUrl: Uri?
                    val _tmp: String?
                    if (_stmt.isNull(2)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(2)
                    }
                    // A NULL url column reaches UrlConverter as null, and the converter's answer
                    // for null becomes the value of url.
                    _tmpUrl = UrlConverter.stringToAndroidUri(_tmp)
                    // Both parameter maps are decoded from their text form by
                    // MapConverter.stringToMap.
                    val _tmpQueryParams: Map<String, String>?
                    _tmpQueryParams = MapConverter.stringToMap(_stmt.getText(3))
                    val _tmpPathParams: Map<String, String>?
                    _tmpPathParams = MapConverter.stringToMap(_stmt.getText(4))
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(5)
                    val _tmpFormattedUrl: Uri?
                    val _tmp_1: String?
                    if (_stmt.isNull(6)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(6)
                    }
                    _tmpFormattedUrl = UrlConverter.stringToAndroidUri(_tmp_1)
                    _item_1 = DatabaseWebView(id = _tmpId, title = _tmpTitle, url = _tmpUrl, queryParams = _tmpQueryParams, pathParams = _tmpPathParams, parentEntryId = _tmpParentEntryId, formattedUrl = _tmpFormattedUrl)
                    val _mapValue: DatabaseWebView? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fetches option items for select inputs. DatabaseFormOptionItemCrossRef maps a section id to
     * an option parentId, and the join returns every option with that parentId. Results are
     * appended under the section id.
     */
    private fun fetchOptionItemsByParentSectionId(_connection: SQLiteConnection,
            _map: LongSparseArray<MutableList<DatabaseOptionItem>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) {
                fetchOptionItemsByParentSectionId(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            // Column 6 is the junction's parentSectionId, which is a long key.
            val _itemKeyIndex: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _collection: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseOptionItem
                    val _tmpOptionId: String
                    _tmpOptionId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpType: MessageFormat.FormatType
                    _tmpType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpSortId: Int
                    _tmpSortId = _stmt.getLong(3).toInt()
                    val _tmpOptionValue: String?
                    if (_stmt.isNull(4)) {
                        _tmpOptionValue = null
                    } else {
                        _tmpOptionValue = _stmt.getText(4)
                    }
                    val _tmpParentId: String
                    _tmpParentId = _stmt.getText(5)
                    _item_1 = DatabaseOptionItem(optionId = _tmpOptionId, title = _tmpTitle, type = _tmpType, sortId = _tmpSortId, optionValue = _tmpOptionValue, parentId = _tmpParentId)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the select input of each form section, keyed by parentSectionId, together with its
     * options. The option lists are gathered first by a nested fetch keyed by the same section id,
     * and then the rows are rebuilt.
     */
    private fun fetchSelectInputs(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseSelectInputWithRelated?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) {
                fetchSelectInputs(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionActions: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray<MutableList<DatabaseOptionItem>>()
            while (_stmt.step()) {
                val _tmpKey_1: Long
                // Column 0 is parentSectionId, the key used both here and in
                // fetchOptionItemsByParentSectionId.
                _tmpKey_1 = _stmt.getLong(0)
                if (!_collectionActions.containsKey(_tmpKey_1)) {
                    _collectionActions.put(_tmpKey_1, ArrayList<DatabaseOptionItem>())
                }
            }
            _stmt.reset()
            fetchOptionItemsByParentSectionId(_connection, _collectionActions)
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseSelectInputWithRelated
                    val _tmpParent: DatabaseSelectInput
                    val _tmpParentSectionId: Long
                    _tmpParentSectionId = _stmt.getLong(0)
                    val _tmpId: String
                    _tmpId = _stmt.getText(1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(2)
                    val _tmpHintText: String?
                    if (_stmt.isNull(3)) {
                        _tmpHintText = null
                    } else {
                        _tmpHintText = _stmt.getText(3)
                    }
                    // required is nullable: NULL stays null, 0 becomes false and any other integer
                    // becomes true. Example: stored 1 gives true, and stored NULL gives null.
                    val _tmpRequired: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(4).toInt()
                    }
                    _tmpRequired = _tmp?.let { it != 0 }
                    // multipleSelection is non-null and read with the same 0 or non-zero rule.
                    val _tmpMultipleSelection: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(5).toInt()
                    _tmpMultipleSelection = _tmp_1 != 0
                    // selectedOptionIndex is nullable, and NULL stays distinct from a stored index
                    // of 0.
                    val _tmpSelectedOptionIndex: Int?
                    if (_stmt.isNull(6)) {
                        _tmpSelectedOptionIndex = null
                    } else {
                        _tmpSelectedOptionIndex = _stmt.getLong(6).toInt()
                    }
                    val _tmpInputType: InputType
                    // inputType passes through __InputType_stringToEnum, which throws
                    // IllegalArgumentException on a name it does not list.
                    _tmpInputType = __InputType_stringToEnum(_stmt.getText(7))
                    _tmpParent = DatabaseSelectInput(parentSectionId = _tmpParentSectionId, id = _tmpId, label = _tmpLabel, hintText = _tmpHintText, required = _tmpRequired, multipleSelection = _tmpMultipleSelection, selectedOptionIndex = _tmpSelectedOptionIndex, inputType = _tmpInputType)
                    val _tmpKey_2: Long
                    _tmpKey_2 = _stmt.getLong(0)
                    // The options list was seeded for every parentSectionId in the first pass, so
                    // checkNotNull does not throw here.
                    val _tmpOptions: List<DatabaseOptionItem> = checkNotNull(_collectionActions.get(_tmpKey_2))
                    _item_1 = DatabaseSelectInputWithRelated(base = _tmpParent, optionItems = _tmpOptions)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the date picker input of each section by parentSectionId. dateFormat and the start,
     * minimum and maximum dates are kept as nullable text exactly as stored; no date parsing
     * happens here.
     */
    private fun fetchDatePickerInputs(_connection: SQLiteConnection,
            _map: LongSparseArray<DatabaseDatePickerInput?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) {
                fetchDatePickerInputs(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseDatePickerInput
                    val _tmpParentSectionId: Long
                    _tmpParentSectionId = _stmt.getLong(0)
                    val _tmpId: String
                    _tmpId = _stmt.getText(1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(2)
                    val _tmpHintText: String?
                    if (_stmt.isNull(3)) {
                        _tmpHintText = null
                    } else {
                        _tmpHintText = _stmt.getText(3)
                    }
                    val _tmpRequired: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(4).toInt()
                    }
                    _tmpRequired = _tmp?.let { it != 0 }
                    val _tmpDateFormat: String?
                    if (_stmt.isNull(5)) {
                        _tmpDateFormat = null
                    } else {
                        _tmpDateFormat = _stmt.getText(5)
                    }
                    val _tmpStartDate: String?
                    if (_stmt.isNull(6)) {
                        _tmpStartDate = null
                    } else {
                        _tmpStartDate = _stmt.getText(6)
                    }
                    val _tmpMinimumDate: String?
                    if (_stmt.isNull(7)) {
                        _tmpMinimumDate = null
                    } else {
                        _tmpMinimumDate = _stmt.getText(7)
                    }
                    val _tmpMaximumDate: String?
                    if (_stmt.isNull(8)) {
                        _tmpMaximumDate = null
                    } else {
                        _tmpMaximumDate = _stmt.getText(8)
                    }
                    val _tmpInputType: InputType
                    _tmpInputType = __InputType_stringToEnum(_stmt.getText(9))
                    _item_1 = DatabaseDatePickerInput(parentSectionId = _tmpParentSectionId, id = _tmpId, label = _tmpLabel, hintText = _tmpHintText, required = _tmpRequired, dateFormat = _tmpDateFormat, startDate = _tmpStartDate, minimumDate = _tmpMinimumDate, maximumDate = _tmpMaximumDate, inputType = _tmpInputType)
                    val _mapValue: DatabaseDatePickerInput? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the text input of each section by parentSectionId. textInputType, textContentType and
     * keyboardType are nullable columns that are mapped to enums only when present; inputType is
     * required.
     */
    private fun fetchTextInputs(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseTextInput?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) {
                fetchTextInputs(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseTextInput
                    val _tmpParentSectionId: Long
                    _tmpParentSectionId = _stmt.getLong(0)
                    val _tmpId: String
                    _tmpId = _stmt.getText(1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(2)
                    val _tmpHintText: String?
                    if (_stmt.isNull(3)) {
                        _tmpHintText = null
                    } else {
                        _tmpHintText = _stmt.getText(3)
                    }
                    val _tmpRequired: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(4).toInt()
                    }
                    _tmpRequired = _tmp?.let { it != 0 }
                    // A NULL textInputType stays null. A non-null value must be one of the names
                    // __TextInputType_stringToEnum lists, or the read throws.
                    val _tmpTextInputType: TextInputType?
                    if (_stmt.isNull(5)) {
                        _tmpTextInputType = null
                    } else {
                        _tmpTextInputType = __TextInputType_stringToEnum(_stmt.getText(5))
                    }
                    val _tmpPlaceholder: String?
                    if (_stmt.isNull(6)) {
                        _tmpPlaceholder = null
                    } else {
                        _tmpPlaceholder = _stmt.getText(6)
                    }
                    val _tmpPrefixText: String?
                    if (_stmt.isNull(7)) {
                        _tmpPrefixText = null
                    } else {
                        _tmpPrefixText = _stmt.getText(7)
                    }
                    // maximumCharacterCount is nullable, and NULL stays null rather than becoming
                    // 0.
                    val _tmpMaximumCharacterCount: Int?
                    if (_stmt.isNull(8)) {
                        _tmpMaximumCharacterCount = null
                    } else {
                        _tmpMaximumCharacterCount = _stmt.getLong(8).toInt()
                    }
                    val _tmpContentType: TextContentType?
                    if (_stmt.isNull(9)) {
                        _tmpContentType = null
                    } else {
                        _tmpContentType = __TextContentType_stringToEnum(_stmt.getText(9))
                    }
                    val _tmpKeyboardType: TextKeyboardType?
                    if (_stmt.isNull(10)) {
                        _tmpKeyboardType = null
                    } else {
                        _tmpKeyboardType = __TextKeyboardType_stringToEnum(_stmt.getText(10))
                    }
                    val _tmpInputType: InputType
                    _tmpInputType = __InputType_stringToEnum(_stmt.getText(11))
                    _item_1 = DatabaseTextInput(parentSectionId = _tmpParentSectionId, id = _tmpId, label = _tmpLabel, hintText = _tmpHintText, required = _tmpRequired, textInputType = _tmpTextInputType, placeholder = _tmpPlaceholder, prefixText = _tmpPrefixText, maximumCharacterCount = _tmpMaximumCharacterCount, textContentType = _tmpContentType, keyboardType = _tmpKeyboardType, inputType = _tmpInputType)
                    val _mapValue: DatabaseTextInput? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the input sections of each form by parentEntryId. Each section id is used to look up
     * one select input, one date picker and one text input. A section with only one kind of input
     * gets null for the other two.
     */
    private fun fetchSingleInputSections(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseSingleInputSectionWithRelated>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchSingleInputSections(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionSelectInput: LongSparseArray<DatabaseSelectInputWithRelated?> = LongSparseArray<DatabaseSelectInputWithRelated?>()
            val _collectionDatePickerInput: LongSparseArray<DatabaseDatePickerInput?> = LongSparseArray<DatabaseDatePickerInput?>()
            val _collectionTextInput: LongSparseArray<DatabaseTextInput?> = LongSparseArray<DatabaseTextInput?>()
            // Column 4 is the section id, and the same key seeds all three input maps with null.
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(4)
                _collectionSelectInput.put(_tmpKey, null)
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(4)
                _collectionDatePickerInput.put(_tmpKey_1, null)
                val _tmpKey_2: Long
                _tmpKey_2 = _stmt.getLong(4)
                _collectionTextInput.put(_tmpKey_2, null)
            }
            _stmt.reset()
            fetchSelectInputs(_connection, _collectionSelectInput)
            fetchDatePickerInputs(_connection, _collectionDatePickerInput)
            fetchTextInputs(_connection, _collectionTextInput)
            // Second pass: the text key from parentEntryId chooses the result list, while the
            // section id in column 4 chooses the inputs.
            while (_stmt.step()) {
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseSingleInputSectionWithRelated>? = _map.get(_tmpKey_3)
                if (_collection != null) {
                    val _item_1: DatabaseSingleInputSectionWithRelated
                    val _tmpParent: DatabaseSingleInputSection
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpNextSectionInputId: String?
                    if (_stmt.isNull(1)) {
                        _tmpNextSectionInputId = null
                    } else {
                        _tmpNextSectionInputId = _stmt.getText(1)
                    }
                    // submitForm follows the nullable boolean rule: NULL stays null, 0 is false
                    // and any other value is true.
                    val _tmpSubmitForm: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(2)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(2).toInt()
                    }
                    _tmpSubmitForm = _tmp?.let { it != 0 }
                    // sectionType must be SingleInputSection; any other stored text throws.
                    val _tmpType: SectionType
                    _tmpType = __SectionType_stringToEnum(_stmt.getText(3))
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(4)
                    _tmpParent = DatabaseSingleInputSection(parentEntryId = _tmpParentEntryId, nextSectionInputId = _tmpNextSectionInputId, submitForm = _tmpSubmitForm, sectionType = _tmpType, id = _tmpId)
                    val _tmpKey_4: Long
                    _tmpKey_4 = _stmt.getLong(4)
                    val _tmpSelectInput0: DatabaseSelectInputWithRelated? = _collectionSelectInput.get(_tmpKey_4)
                    val _tmpKey_5: Long
                    _tmpKey_5 = _stmt.getLong(4)
                    val _tmpDatePickerInput0: DatabaseDatePickerInput? = _collectionDatePickerInput.get(_tmpKey_5)
                    val _tmpKey_6: Long
                    _tmpKey_6 = _stmt.getLong(4)
                    val _tmpTextInput0: DatabaseTextInput? = _collectionTextInput.get(_tmpKey_6)
                    // Each input is looked up by the same section id. There is at most one of each
                    // kind per section, and the last row wins inside each helper.
                    _item_1 = DatabaseSingleInputSectionWithRelated(base = _tmpParent, selectInput = _tmpSelectInput0, datePickerInput = _tmpDatePickerInput0, textInput = _tmpTextInput0)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the form definition of each message entryId together with its sections.
     * DatabaseFormInputs supplies the title and message, and fetchSingleInputSections collects the
     * sections keyed by the same parentEntryId.
     */
    private fun fetchFormInputs(_connection: SQLiteConnection,
            _map: ArrayMap<String, DatabaseFormInputsWithRelated?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchFormInputs(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionRelatedInputs: ArrayMap<String, MutableList<DatabaseSingleInputSectionWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseSingleInputSectionWithRelated>>()
            while (_stmt.step()) {
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(0)
                if (!_collectionRelatedInputs.containsKey(_tmpKey_1)) {
                    _collectionRelatedInputs.put(_tmpKey_1, ArrayList<DatabaseSingleInputSectionWithRelated>())
                }
            }
            _stmt.reset()
            fetchSingleInputSections(_connection, _collectionRelatedInputs)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseFormInputsWithRelated
                    val _tmpParent: DatabaseFormInputs
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpFormTitle: String
                    _tmpFormTitle = _stmt.getText(1)
                    val _tmpMessage: String
                    _tmpMessage = _stmt.getText(2)
                    _tmpParent = DatabaseFormInputs(parentEntryId = _tmpParentEntryId, formTitle = _tmpFormTitle, message = _tmpMessage)
                    val _tmpKey_2: String
                    _tmpKey_2 = _stmt.getText(0)
                    // getValue finds the section list seeded in the first pass for this
                    // parentEntryId.
                    val _tmpRelatedInputs: List<DatabaseSingleInputSectionWithRelated> = _collectionRelatedInputs.getValue(_tmpKey_2)
                    _item_1 = DatabaseFormInputsWithRelated(base = _tmpParent, sections = _tmpRelatedInputs)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fetches the options selected in a submitted input value.
     * DatabaseFormOptionItemSelectionCrossRef links an input value id to optionIds, and the
     * results are keyed by that long id.
     */
    private fun fetchOptionItemsBySelectionId(_connection: SQLiteConnection,
            _map: LongSparseArray<MutableList<DatabaseOptionItem>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) {
                fetchOptionItemsBySelectionId(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _collection: MutableList<DatabaseOptionItem>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseOptionItem
                    val _tmpOptionId: String
                    _tmpOptionId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpType: MessageFormat.FormatType
                    _tmpType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpSortId: Int
                    _tmpSortId = _stmt.getLong(3).toInt()
                    val _tmpOptionValue: String?
                    if (_stmt.isNull(4)) {
                        _tmpOptionValue = null
                    } else {
                        _tmpOptionValue = _stmt.getText(4)
                    }
                    val _tmpParentId: String
                    _tmpParentId = _stmt.getText(5)
                    _item_1 = DatabaseOptionItem(optionId = _tmpOptionId, title = _tmpTitle, type = _tmpType, sortId = _tmpSortId, optionValue = _tmpOptionValue, parentId = _tmpParentId)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the submitted values of a form response, keyed by parentEntryId. Each value's selected
     * options are resolved through fetchOptionItemsBySelectionId, keyed by the value id in column
     * 6.
     */
    private fun fetchInputValues(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseInputValueWithRelated>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchInputValues(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionAction: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray<MutableList<DatabaseOptionItem>>()
            while (_stmt.step()) {
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(6)
                if (!_collectionAction.containsKey(_tmpKey_1)) {
                    _collectionAction.put(_tmpKey_1, ArrayList<DatabaseOptionItem>())
                }
            }
            _stmt.reset()
            fetchOptionItemsBySelectionId(_connection, _collectionAction)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseInputValueWithRelated>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseInputValueWithRelated
                    val _tmpParent: DatabaseInputValue
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpInputValueType: InputValueType
                    // inputValueType must be SingleInputValue or SelectedOptionsInputValue, or the
                    // read throws.
                    _tmpInputValueType = __InputValueType_stringToEnum(_stmt.getText(1))
                    val _tmpInputValueId: String
                    _tmpInputValueId = _stmt.getText(2)
                    val _tmpInputValueLabel: String?
                    if (_stmt.isNull(3)) {
                        _tmpInputValueLabel = null
                    } else {
                        _tmpInputValueLabel = _stmt.getText(3)
                    }
                    // valueType is nullable. When present, it maps through
                    // __ValueType_stringToEnum, which throws on names it does not list.
                    val _tmpValueType: ValueType?
                    if (_stmt.isNull(4)) {
                        _tmpValueType = null
                    } else {
                        _tmpValueType = __ValueType_stringToEnum(_stmt.getText(4))
                    }
                    val _tmpValue: String?
                    if (_stmt.isNull(5)) {
                        _tmpValue = null
                    } else {
                        _tmpValue = _stmt.getText(5)
                    }
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(6)
                    _tmpParent = DatabaseInputValue(parentEntryId = _tmpParentEntryId, inputValueType = _tmpInputValueType, inputValueId = _tmpInputValueId, inputValueLabel = _tmpInputValueLabel, valueType = _tmpValueType, value = _tmpValue, id = _tmpId)
                    val _tmpKey_2: Long
                    _tmpKey_2 = _stmt.getLong(6)
                    // The selected-options list was seeded for every value id in the first pass,
                    // so checkNotNull finds it even when no option was chosen.
                    val _tmpSelectedOptions: List<DatabaseOptionItem> = checkNotNull(_collectionAction.get(_tmpKey_2))
                    _item_1 = DatabaseInputValueWithRelated(base = _tmpParent, selectedOptions = _tmpSelectedOptions)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the record results of a form response, keyed by parentEntryId. isCreated is a non-null
     * 0 or non-zero flag, and resultMessage is nullable.
     */
    private fun fetchRecordResults(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseRecordResult>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchRecordResults(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseRecordResult>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseRecordResult
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpRecordReferenceId: String
                    _tmpRecordReferenceId = _stmt.getText(1)
                    val _tmpIsCreated: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(2).toInt()
                    _tmpIsCreated = _tmp != 0
                    val _tmpResultMessage: String?
                    if (_stmt.isNull(3)) {
                        _tmpResultMessage = null
                    } else {
                        _tmpResultMessage = _stmt.getText(3)
                    }
                    _item_1 = DatabaseRecordResult(parentEntryId = _tmpParentEntryId, recordReferenceId = _tmpRecordReferenceId, isCreated = _tmpIsCreated, resultMessage = _tmpResultMessage)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the errors of a form response, keyed by parentEntryId. Unlike the entry-level error,
     * errorCode here is text and errorMessage is required.
     */
    private fun fetchFormErrors(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseFormError>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchFormErrors(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseFormError>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseFormError
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpErrorType: ErrorType
                    // errorType must be one of the four names in __ErrorType_stringToEnum.
                    _tmpErrorType = __ErrorType_stringToEnum(_stmt.getText(1))
                    val _tmpErrorMessage: String
                    _tmpErrorMessage = _stmt.getText(2)
                    val _tmpErrorCode: String?
                    if (_stmt.isNull(3)) {
                        _tmpErrorCode = null
                    } else {
                        _tmpErrorCode = _stmt.getText(3)
                    }
                    _item_1 = DatabaseFormError(parentEntryId = _tmpParentEntryId, errorType = _tmpErrorType, errorMessage = _tmpErrorMessage, errorCode = _tmpErrorCode)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds the form response of each message entryId from DatabaseFormResponse and three list
     * relations: submitted input values, record results and form errors. All three are keyed by
     * the same parentEntryId collected in the first pass.
     */
    private fun fetchFormResponses(_connection: SQLiteConnection,
            _map: ArrayMap<String, DatabaseFormResponseWithRelated?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchFormResponses(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionRelatedInputs: ArrayMap<String, MutableList<DatabaseInputValueWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseInputValueWithRelated>>()
            val _collectionRelatedRecord: ArrayMap<String, MutableList<DatabaseRecordResult>> =
                    ArrayMap<String, MutableList<DatabaseRecordResult>>()
            val _collectionRelatedError: ArrayMap<String, MutableList<DatabaseFormError>> =
                    ArrayMap<String, MutableList<DatabaseFormError>>()
            while (_stmt.step()) {
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(0)
                if (!_collectionRelatedInputs.containsKey(_tmpKey_1)) {
                    _collectionRelatedInputs.put(_tmpKey_1, ArrayList<DatabaseInputValueWithRelated>())
                }
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                if (!_collectionRelatedRecord.containsKey(_tmpKey_2)) {
                    _collectionRelatedRecord.put(_tmpKey_2, ArrayList<DatabaseRecordResult>())
                }
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(0)
                if (!_collectionRelatedError.containsKey(_tmpKey_3)) {
                    _collectionRelatedError.put(_tmpKey_3, ArrayList<DatabaseFormError>())
                }
            }
            _stmt.reset()
            fetchInputValues(_connection, _collectionRelatedInputs)
            fetchRecordResults(_connection, _collectionRelatedRecord)
            fetchFormErrors(_connection, _collectionRelatedError)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseFormResponseWithRelated
                    val _tmpParent: DatabaseFormResponse
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    // resultType is required and maps through __FormResultType_stringToEnum.
                    val _tmpResult: FormResultType
                    _tmpResult = __FormResultType_stringToEnum(_stmt.getText(1))
                    val _tmpFormTitle: String?
                    if (_stmt.isNull(2)) {
                        _tmpFormTitle = null
                    } else {
                        _tmpFormTitle = _stmt.getText(2)
                    }
                    _tmpParent = DatabaseFormResponse(parentEntryId = _tmpParentEntryId, resultType = _tmpResult, formTitle = _tmpFormTitle)
                    val _tmpKey_4: String
                    _tmpKey_4 = _stmt.getText(0)
                    // All three lists were seeded per parentEntryId in the first pass, so each
                    // getValue finds a list, possibly empty.
                    val _tmpRelatedInputs: List<DatabaseInputValueWithRelated> = _collectionRelatedInputs.getValue(_tmpKey_4)
                    val _tmpKey_5: String
                    _tmpKey_5 = _stmt.getText(0)
                    val _tmpRelatedRecord: List<DatabaseRecordResult> = _collectionRelatedRecord.getValue(_tmpKey_5)
                    val _tmpKey_6: String
                    _tmpKey_6 = _stmt.getText(0)
                    val _tmpRelatedError: List<DatabaseFormError> = _collectionRelatedError.getValue(_tmpKey_6)
                    _item_1 = DatabaseFormResponseWithRelated(base = _tmpParent, inputs = _tmpRelatedInputs,
                            records = _tmpRelatedRecord, errors = _tmpRelatedError)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads one cited reference per citation id, matched on parentId. fetchCitations treats a
     * missing reference as an error, so every citation on a page must have a row here.
     */
    private fun fetchCitedReferences(_connection: SQLiteConnection,
            _map: LongSparseArray<DatabaseCitedReference?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) {
                fetchCitedReferences(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentId`,`citedReferenceType`,`url`,`recordId`,`label` FROM `DatabaseCitedReference` WHERE `parentId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Only requested citation ids are written, and a second row for the same id
                // replaces the first.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseCitedReference
                    val _tmpParentId: Long
                    _tmpParentId = _stmt.getLong(0)
                    val _tmpType: CitedReferenceType
                    _tmpType = __CitedReferenceType_stringToEnum(_stmt.getText(1))
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(2)
                    val _tmpRecordId: String?
                    if (_stmt.isNull(3)) {
                        _tmpRecordId = null
                    } else {
                        _tmpRecordId = _stmt.getText(3)
                    }
                    val _tmpLabel: String?
                    if (_stmt.isNull(4)) {
                        _tmpLabel = null
                    } else {
                        _tmpLabel = _stmt.getText(4)
                    }
                    _item_1 = DatabaseCitedReference(parentId = _tmpParentId, citedReferenceType = _tmpType, url = _tmpUrl, recordId = _tmpRecordId, label = _tmpLabel)
                    val _mapValue: DatabaseCitedReference? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the inline citation metadata lists, keyed by the cited details' parentId.
     */
    private fun fetchCitedInlineMetadata(_connection: SQLiteConnection,
            _map: LongSparseArray<MutableList<DatabaseCitedInlineMetadata>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) {
                fetchCitedInlineMetadata(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset` FROM `DatabaseCitedInlineMetadata` WHERE `parentId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _collection: MutableList<DatabaseCitedInlineMetadata>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseCitedInlineMetadata
                    val _tmpParentId: Long
                    _tmpParentId = _stmt.getLong(0)
                    // The claim is null only when both offsets are NULL. If just one is NULL,
                    // getLong reads it as 0, as SQLite does for NULL integers. Example: start NULL
                    // and end 12 give CitationClaim(0, 12).
                    val _tmpCitationClaim: CitationClaim?
                    if (_stmt.isNull(3) && _stmt.isNull(4)) {
                        _tmpCitationClaim = null
                    } else {
                        val _tmpClaimStartOffset: Int
                        _tmpClaimStartOffset = _stmt.getLong(3).toInt()
                        val _tmpClaimEndOffset: Int
                        _tmpClaimEndOffset = _stmt.getLong(4).toInt()
                        _tmpCitationClaim = CitationClaim(claimStartOffset = _tmpClaimStartOffset, claimEndOffset = _tmpClaimEndOffset)
                    }
                    val _tmpLocationOffset: Int
                    _tmpLocationOffset = _stmt.getLong(1).toInt()
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(2)
                    _item_1 = DatabaseCitedInlineMetadata(parentId = _tmpParentId, claim = _tmpCitationClaim, citedLocationOffset = _tmpLocationOffset, id = _tmpId)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the citation details of each citation id and attaches their inline metadata, fetched
     * by a nested query keyed by the same parentId.
     */
    private fun fetchCitedDetails(_connection: SQLiteConnection,
            _map: LongSparseArray<DatabaseCitedDetailsWithRelated?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) {
                fetchCitedDetails(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentId`,`citedDetailsType` FROM `DatabaseCitedDetails` WHERE `parentId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Keyed by the details' parentId from column 0, with an empty list seeded per key.
            val _collectionMetadata: LongSparseArray<MutableList<DatabaseCitedInlineMetadata>> = LongSparseArray<MutableList<DatabaseCitedInlineMetadata>>()
            while (_stmt.step()) {
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(0)
                if (!_collectionMetadata.containsKey(_tmpKey_1)) {
                    _collectionMetadata.put(_tmpKey_1, ArrayList<DatabaseCitedInlineMetadata>())
                }
            }
            _stmt.reset()
            fetchCitedInlineMetadata(_connection, _collectionMetadata)
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseCitedDetailsWithRelated
                    val _tmpParent: DatabaseCitedDetails
                    val _tmpParentId: Long
                    _tmpParentId = _stmt.getLong(0)
                    val _tmpType: CitedDetailsType
                    _tmpType = __CitedDetailsType_stringToEnum(_stmt.getText(1))
                    _tmpParent = DatabaseCitedDetails(parentId = _tmpParentId, citedDetailsType = _tmpType)
                    val _tmpKey_2: Long
                    _tmpKey_2 = _stmt.getLong(0)
                    // checkNotNull finds the list seeded in the first pass for this parentId.
                    val _tmpMetadata: List<DatabaseCitedInlineMetadata> = checkNotNull(_collectionMetadata.get(_tmpKey_2))
                    _item_1 = DatabaseCitedDetailsWithRelated(entity = _tmpParent, inlineMetadata = _tmpMetadata)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the citations of each message entryId. Each citation id in column 1 resolves a
     * required cited reference and optional cited details, both keyed by that id.
     */
    private fun fetchCitations(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseCitationWithRelated>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchCitations(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`id` FROM `DatabaseCitation` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Both maps are keyed by the citation's long id and seeded with null.
            val _collectionCitedReference: LongSparseArray<DatabaseCitedReference?> = LongSparseArray<DatabaseCitedReference?>()
            val _collectionCitedDetails: LongSparseArray<DatabaseCitedDetailsWithRelated?> =
                    LongSparseArray<DatabaseCitedDetailsWithRelated?>()
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(1)
                _collectionCitedReference.put(_tmpKey, null)
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(1)
                _collectionCitedDetails.put(_tmpKey_1, null)
            }
            _stmt.reset()
            fetchCitedReferences(_connection, _collectionCitedReference)
            fetchCitedDetails(_connection, _collectionCitedDetails)
            while (_stmt.step()) {
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseCitationWithRelated>? = _map.get(_tmpKey_2)
                if (_collection != null) {
                    val _item_1: DatabaseCitationWithRelated
                    val _tmpParent: DatabaseCitation
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(1)
                    _tmpParent = DatabaseCitation(parentEntryId = _tmpParentEntryId, id = _tmpId)
                    val _tmpKey_3: Long
                    _tmpKey_3 = _stmt.getLong(1)
                    val _tmpCitedReference: DatabaseCitedReference
                    val _tmpCitedReference0: DatabaseCitedReference? = _collectionCitedReference.get(_tmpKey_3)
                    // A citation without a cited reference row throws IllegalStateException
                    // through error(), which aborts the page load in readPagedList.
                    if (_tmpCitedReference0 == null) {
                        error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
                    } else {
                        _tmpCitedReference = _tmpCitedReference0
                    }
                    val _tmpKey_4: Long
                    _tmpKey_4 = _stmt.getLong(1)
                    // citedDetails may be absent and stays null.
                    val _tmpDetails: DatabaseCitedDetailsWithRelated? = _collectionCitedDetails.get(_tmpKey_4)
                    _item_1 = DatabaseCitationWithRelated(entity = _tmpParent, citedReference = _tmpCitedReference, citedDetails = _tmpDetails)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads each entry's message by entryId with its content relations: one attachment, choices,
     * chosen options, carousel, rich link, web view, form, form response and citations. All nine
     * relation maps are keyed by the message entryId from column 0. They are filled before the
     * second pass builds DatabaseMessageWithRelated.
     */
    private fun fetchMessages(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseMessageWithRelated?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchMessages(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `entryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // The nine relation maps: single-value maps start with null and list maps with empty
            // lists.
            val _collectionAttachment: ArrayMap<String, DatabaseAttachment?> = ArrayMap<String, DatabaseAttachment?>()
            val _collectionAction: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
            val _collectionChoices: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
            val _collectionCarousel: ArrayMap<String, DatabaseCarouselWithRelated?> = ArrayMap<String, DatabaseCarouselWithRelated?>()
            val _collectionRichLink: ArrayMap<String, DatabaseRichLink?> = ArrayMap<String, DatabaseRichLink?>()
            val _collectionWebView: ArrayMap<String, DatabaseWebView?> = ArrayMap<String, DatabaseWebView?>()
            val _collectionForm: ArrayMap<String, DatabaseFormInputsWithRelated?> = ArrayMap<String, DatabaseFormInputsWithRelated?>()
            val _collectionFormResponse: ArrayMap<String, DatabaseFormResponseWithRelated?> =
                    ArrayMap<String, DatabaseFormResponseWithRelated?>()
            val _collectionCitedSource: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseCitationWithRelated>>()
            // First pass: the message entryId is registered in every relation map, and list maps
            // get an empty list once per key.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(0)
                _collectionAttachment.put(_tmpKey, null)
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(0)
                if (!_collectionAction.containsKey(_tmpKey_1)) {
                    _collectionAction.put(_tmpKey_1, ArrayList<DatabaseOptionItem>())
                }
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                if (!_collectionChoices.containsKey(_tmpKey_2)) {
                    _collectionChoices.put(_tmpKey_2, ArrayList<DatabaseOptionItem>())
                }
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(0)
                _collectionCarousel.put(_tmpKey_3, null)
                val _tmpKey_4: String
                _tmpKey_4 = _stmt.getText(0)
                _collectionRichLink.put(_tmpKey_4, null)
                val _tmpKey_5: String
                _tmpKey_5 = _stmt.getText(0)
                _collectionWebView.put(_tmpKey_5, null)
                val _tmpKey_6: String
                _tmpKey_6 = _stmt.getText(0)
                _collectionForm.put(_tmpKey_6, null)
                val _tmpKey_7: String
                _tmpKey_7 = _stmt.getText(0)
                _collectionFormResponse.put(_tmpKey_7, null)
                val _tmpKey_8: String
                _tmpKey_8 = _stmt.getText(0)
                if (!_collectionCitedSource.containsKey(_tmpKey_8)) {
                    _collectionCitedSource.put(_tmpKey_8, ArrayList<DatabaseCitationWithRelated>())
                }
            }
            // The nine fetches are independent of one another. Several recurse further, for
            // example carousels into items and items into options, all on the same connection and
            // transaction.
            _stmt.reset()
            fetchAttachments(_connection, _collectionAttachment)
            fetchOptionItems(_connection, _collectionAction)
            fetchOptionItemsByChoicesResponse(_connection, _collectionChoices)
            fetchCarousels(_connection, _collectionCarousel)
            fetchRichLinks(_connection, _collectionRichLink)
            fetchWebViews(_connection, _collectionWebView)
            fetchFormInputs(_connection, _collectionForm)
            fetchFormResponses(_connection, _collectionFormResponse)
            fetchCitations(_connection, _collectionCitedSource)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseMessageWithRelated
                    val _tmpParent: DatabaseMessage
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(0)
                    val _tmpType: ConversationEntryMessageType
                    // messageType must be a name __ConversationEntryMessageType_stringToEnum
                    // lists. An unknown stored value throws and fails the page.
                    _tmpType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(1))
                    val _tmpFormatType: MessageFormat.FormatType
                    _tmpFormatType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpText: String?
                    if (_stmt.isNull(3)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(3)
                    }
                    val _tmpInReplyToMessageId: String?
                    if (_stmt.isNull(4)) {
                        _tmpInReplyToMessageId = null
                    } else {
                        _tmpInReplyToMessageId = _stmt.getText(4)
                    }
                    // messageReason is nullable. When present, it must be AutomatedResponse or
                    // Consent.
                    val _tmpMessageReason: MessageReason?
                    if (_stmt.isNull(5)) {
                        _tmpMessageReason = null
                    } else {
                        _tmpMessageReason = __MessageReason_stringToEnum(_stmt.getText(5))
                    }
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(6)
                    _tmpParent = DatabaseMessage(entryId = _tmpEntryId, messageType = _tmpType, formatType = _tmpFormatType,
                            text = _tmpText, inReplyToMessageId = _tmpInReplyToMessageId, messageReason = _tmpMessageReason,
                            identifier = _tmpIdentifier)
                    val _tmpKey_9: String
                    _tmpKey_9 = _stmt.getText(0)
                    // attachment is null when the message has no attachment row.
                    val _tmpAttachment: DatabaseAttachment? = _collectionAttachment.get(_tmpKey_9)
                    val _tmpKey_10: String
                    _tmpKey_10 = _stmt.getText(0)
                    val _tmpAction: List<DatabaseOptionItem> = _collectionAction.getValue(_tmpKey_10)
                    val _tmpKey_11: String
                    _tmpKey_11 = _stmt.getText(0)
                    val _tmpChoices: List<DatabaseOptionItem> = _collectionChoices.getValue(_tmpKey_11)
                    val _tmpKey_12: String
                    _tmpKey_12 = _stmt.getText(0)
                    val _tmpCarousel: DatabaseCarouselWithRelated? = _collectionCarousel.get(_tmpKey_12)
                    val _tmpKey_13: String
                    _tmpKey_13 = _stmt.getText(0)
                    val _tmpRichLink: DatabaseRichLink? = _collectionRichLink.get(_tmpKey_13)
                    val _tmpKey_14: String
                    _tmpKey_14 = _stmt.getText(0)
                    val _tmpWebView: DatabaseWebView? = _collectionWebView.get(_tmpKey_14)
                    val _tmpKey_15: String
                    _tmpKey_15 = _stmt.getText(0)
                    val _tmpForm: DatabaseFormInputsWithRelated? = _collectionForm.get(_tmpKey_15)
                    val _tmpKey_16: String
                    _tmpKey_16 = _stmt.getText(0)
                    val _tmpFormResponse: DatabaseFormResponseWithRelated? = _collectionFormResponse.get(_tmpKey_16)
                    val _tmpKey_17: String
                    _tmpKey_17 = _stmt.getText(0)
                    val _tmpCitedSource: List<DatabaseCitationWithRelated> = _collectionCitedSource.getValue(_tmpKey_17)
                    // choices holds the message's own option items, and choicesResponse holds the
                    // options picked in a response. They come from different tables keyed by the
                    // same entryId.
                    _item_1 = DatabaseMessageWithRelated(base = _tmpParent, attachment = _tmpAttachment, choices = _tmpAction, choicesResponse = _tmpChoices, carousel = _tmpCarousel, richLink = _tmpRichLink, webView = _tmpWebView, form = _tmpForm, formResponse = _tmpFormResponse, citations = _tmpCitedSource)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Long-keyed participant lookup for participant-change rows.
     * DatabaseEntriesParticipantCrossRef ties a unitId to a participant subject, and the junction
     * unitId is column 6.
     */
    private fun fetchParticipantsByUnitId(_connection: SQLiteConnection,
            _map: LongSparseArray<DatabaseParticipant?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) {
                fetchParticipantsByUnitId(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = _map.size()
        for (_index: Int in 0 until _mapSize) {
            _stmt.bindLong(_argIndex, _map.keyAt(_index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseParticipant
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(0)
                    val _tmpIsLocal: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(1).toInt()
                    _tmpIsLocal = _tmp != 0
                    val _tmpApp: String?
                    if (_stmt.isNull(2)) {
                        _tmpApp = null
                    } else {
                        _tmpApp = _stmt.getText(2)
                    }
                    val _tmpRole: String?
                    if (_stmt.isNull(3)) {
                        _tmpRole = null
                    } else {
                        _tmpRole = _stmt.getText(3)
                    }
                    val _tmpContext: String?
                    if (_stmt.isNull(4)) {
                        _tmpContext = null
                    } else {
                        _tmpContext = _stmt.getText(4)
                    }
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(5)
                    // A unitId with several linked participants keeps the last one read.
                    _item_1 = DatabaseParticipant(subject = _tmpSubject, isLocal = _tmpIsLocal, app = _tmpApp, role = _tmpRole, context = _tmpContext, displayName = _tmpDisplayName)
                    val _mapValue: DatabaseParticipant? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the participant menu of each entryId and its option items. fetchOptionItems finds
     * those items by a parentId equal to the menu's entryId.
     */
    private fun fetchParticipantMenus(_connection: SQLiteConnection,
            _map: ArrayMap<String, DatabaseParticipantMenuWithRelated?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchParticipantMenus(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionAction: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
            while (_stmt.step()) {
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(0)
                if (!_collectionAction.containsKey(_tmpKey_1)) {
                    _collectionAction.put(_tmpKey_1, ArrayList<DatabaseOptionItem>())
                }
            }
            _stmt.reset()
            fetchOptionItems(_connection, _collectionAction)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseParticipantMenuWithRelated
                    val _tmpParent: DatabaseParticipantMenu
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(0)
                    _tmpParent = DatabaseParticipantMenu(entryId = _tmpEntryId)
                    val _tmpKey_2: String
                    _tmpKey_2 = _stmt.getText(0)
                    val _tmpAction: List<DatabaseOptionItem> = _collectionAction.getValue(_tmpKey_2)
                    _item_1 = DatabaseParticipantMenuWithRelated(base = _tmpParent, optionItems = _tmpAction)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the participant-change rows of each conversation entry. Each row needs a participant
     * found by its unitId in column 3, and may have a menu keyed by the entry's entryId.
     */
    private fun fetchEntries(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchEntries(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Participants are keyed by the long unitId, and menus by the text entryId.
            val _collectionParticipant: LongSparseArray<DatabaseParticipant?> = LongSparseArray<DatabaseParticipant?>()
            val _collectionMenu: ArrayMap<String, DatabaseParticipantMenuWithRelated?> = ArrayMap<String, DatabaseParticipantMenuWithRelated?>()
            while (_stmt.step()) {
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(3)
                // unitId seeds the participant map, and entryId seeds the menu map. Every
                // DatabaseEntries row of the same entry therefore shares one menu.
                _collectionParticipant.put(_tmpKey_1, null)
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                _collectionMenu.put(_tmpKey_2, null)
            }
            _stmt.reset()
            fetchParticipantsByUnitId(_connection, _collectionParticipant)
            fetchParticipantMenus(_connection, _collectionMenu)
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseEntriesWithRelated>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseEntriesWithRelated
                    val _tmpParent: DatabaseEntries
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(0)
                    val _tmpOperation: ParticipantChangedOperation
                    _tmpOperation = __ParticipantChangedOperation_stringToEnum(_stmt.getText(1))
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(2)
                    val _tmpSubject: Long
                    _tmpSubject = _stmt.getLong(3)
                    _tmpParent = DatabaseEntries(entryId = _tmpEntryId, operation = _tmpOperation, displayName = _tmpDisplayName,
                            unitId = _tmpSubject)
                    val _tmpKey_3: Long
                    _tmpKey_3 = _stmt.getLong(3)
                    val _tmpParticipant0: DatabaseParticipant? = _collectionParticipant.get(_tmpKey_3)
                    val _tmpParticipant: DatabaseParticipant
                    // A missing participant throws IllegalStateException through error(), which
                    // fails the page load.
                    if (_tmpParticipant0 == null) {
                        error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
                    } else {
                        _tmpParticipant = _tmpParticipant0
                    }
                    val _tmpKey_4: String
                    _tmpKey_4 = _stmt.getText(0)
                    // The menu is optional and stays null when DatabaseParticipantMenu has no row
                    // for this entryId.
                    val _tmpMenu: DatabaseParticipantMenuWithRelated? = _collectionMenu.get(_tmpKey_4)
                    _item_1 = DatabaseEntriesWithRelated(base = _tmpParent, participant = _tmpParticipant, clientMenu = _tmpMenu)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * For each entry identifier key, finds a message whose inReplyToMessageId equals it and
     * assembles that message with the same nine relations as fetchMessages. Only the lookup column
     * and the nullable key handling differ.
     */
    private fun fetchMessagesByReplyTo(_connection: SQLiteConnection,
            _map: ArrayMap<String, DatabaseMessageWithRelated?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchMessagesByReplyTo(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            // Keyed by inReplyToMessageId, so the result map goes from the replied-to identifier
            // to the replying message.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "inReplyToMessageId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionAttachment: ArrayMap<String, DatabaseAttachment?> = ArrayMap<String, DatabaseAttachment?>()
            val _collectionAction: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
            val _collectionChoices: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
            val _collectionCarousel: ArrayMap<String, DatabaseCarouselWithRelated?> = ArrayMap<String, DatabaseCarouselWithRelated?>()
            val _collectionRichLink: ArrayMap<String, DatabaseRichLink?> = ArrayMap<String, DatabaseRichLink?>()
            val _collectionWebView: ArrayMap<String, DatabaseWebView?> = ArrayMap<String, DatabaseWebView?>()
            val _collectionForm: ArrayMap<String, DatabaseFormInputsWithRelated?> = ArrayMap<String, DatabaseFormInputsWithRelated?>()
            val _collectionFormResponse: ArrayMap<String, DatabaseFormResponseWithRelated?> =
                    ArrayMap<String, DatabaseFormResponseWithRelated?>()
            val _collectionCitedSource: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseCitationWithRelated>>()
            // The relation maps are keyed by the replying message's own entryId from column 0, not
            // by inReplyToMessageId.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(0)
                _collectionAttachment.put(_tmpKey, null)
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(0)
                if (!_collectionAction.containsKey(_tmpKey_1)) {
                    _collectionAction.put(_tmpKey_1, ArrayList<DatabaseOptionItem>())
                }
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                if (!_collectionChoices.containsKey(_tmpKey_2)) {
                    _collectionChoices.put(_tmpKey_2, ArrayList<DatabaseOptionItem>())
                }
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(0)
                _collectionCarousel.put(_tmpKey_3, null)
                val _tmpKey_4: String
                _tmpKey_4 = _stmt.getText(0)
                _collectionRichLink.put(_tmpKey_4, null)
                val _tmpKey_5: String
                _tmpKey_5 = _stmt.getText(0)
                _collectionWebView.put(_tmpKey_5, null)
                val _tmpKey_6: String
                _tmpKey_6 = _stmt.getText(0)
                _collectionForm.put(_tmpKey_6, null)
                val _tmpKey_7: String
                _tmpKey_7 = _stmt.getText(0)
                _collectionFormResponse.put(_tmpKey_7, null)
                val _tmpKey_8: String
                _tmpKey_8 = _stmt.getText(0)
                if (!_collectionCitedSource.containsKey(_tmpKey_8)) {
                    _collectionCitedSource.put(_tmpKey_8, ArrayList<DatabaseCitationWithRelated>())
                }
            }
            _stmt.reset()
            fetchAttachments(_connection, _collectionAttachment)
            fetchOptionItems(_connection, _collectionAction)
            fetchOptionItemsByChoicesResponse(_connection, _collectionChoices)
            fetchCarousels(_connection, _collectionCarousel)
            fetchRichLinks(_connection, _collectionRichLink)
            fetchWebViews(_connection, _collectionWebView)
            fetchFormInputs(_connection, _collectionForm)
            fetchFormResponses(_connection, _collectionFormResponse)
            fetchCitations(_connection, _collectionCitedSource)
            while (_stmt.step()) {
                // inReplyToMessageId is nullable. A NULL key cannot match any requested
                // identifier, so such rows are skipped.
                val _tmpKey: String?
                val _tmpKey_1: String?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _stmt.getText(_itemKeyIndex)
                }
                _tmpKey = _tmpKey_1
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseMessageWithRelated
                    val _tmpParent: DatabaseMessage
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(0)
                    val _tmpType: ConversationEntryMessageType
                    _tmpType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(1))
                    val _tmpFormatType: MessageFormat.FormatType
                    _tmpFormatType = FormatTypeConverter.stringToType(_stmt.getText(2))
                    val _tmpText: String?
                    if (_stmt.isNull(3)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(3)
                    }
                    val _tmpInReplyToMessageId: String?
                    if (_stmt.isNull(4)) {
                        _tmpInReplyToMessageId = null
                    } else {
                        _tmpInReplyToMessageId = _stmt.getText(4)
                    }
                    val _tmpMessageReason: MessageReason?
                    if (_stmt.isNull(5)) {
                        _tmpMessageReason = null
                    } else {
                        _tmpMessageReason = __MessageReason_stringToEnum(_stmt.getText(5))
                    }
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(6)
                    _tmpParent = DatabaseMessage(entryId = _tmpEntryId, messageType = _tmpType, formatType = _tmpFormatType,
                            text = _tmpText, inReplyToMessageId = _tmpInReplyToMessageId, messageReason = _tmpMessageReason,
                            identifier = _tmpIdentifier)
                    val _tmpKey_9: String
                    _tmpKey_9 = _stmt.getText(0)
                    val _tmpAttachment: DatabaseAttachment? = _collectionAttachment.get(_tmpKey_9)
                    val _tmpKey_10: String
                    _tmpKey_10 = _stmt.getText(0)
                    val _tmpAction: List<DatabaseOptionItem> = _collectionAction.getValue(_tmpKey_10)
                    val _tmpKey_11: String
                    _tmpKey_11 = _stmt.getText(0)
                    val _tmpChoices: List<DatabaseOptionItem> = _collectionChoices.getValue(_tmpKey_11)
                    val _tmpKey_12: String
                    _tmpKey_12 = _stmt.getText(0)
                    val _tmpCarousel: DatabaseCarouselWithRelated? = _collectionCarousel.get(_tmpKey_12)
                    val _tmpKey_13: String
                    _tmpKey_13 = _stmt.getText(0)
                    val _tmpRichLink: DatabaseRichLink? = _collectionRichLink.get(_tmpKey_13)
                    val _tmpKey_14: String
                    _tmpKey_14 = _stmt.getText(0)
                    val _tmpWebView: DatabaseWebView? = _collectionWebView.get(_tmpKey_14)
                    val _tmpKey_15: String
                    _tmpKey_15 = _stmt.getText(0)
                    val _tmpForm: DatabaseFormInputsWithRelated? = _collectionForm.get(_tmpKey_15)
                    val _tmpKey_16: String
                    _tmpKey_16 = _stmt.getText(0)
                    val _tmpFormResponse: DatabaseFormResponseWithRelated? = _collectionFormResponse.get(_tmpKey_16)
                    val _tmpKey_17: String
                    _tmpKey_17 = _stmt.getText(0)
                    val _tmpCitedSource: List<DatabaseCitationWithRelated> = _collectionCitedSource.getValue(_tmpKey_17)
                    _item_1 = DatabaseMessageWithRelated(base = _tmpParent, attachment = _tmpAttachment, choices = _tmpAction, choicesResponse = _tmpChoices, carousel = _tmpCarousel, richLink = _tmpRichLink, webView = _tmpWebView, form = _tmpForm, formResponse = _tmpFormResponse, citations = _tmpCitedSource)
                    // If several messages reply to the same identifier, the last row read replaces
                    // the earlier ones.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads at most one routing result per entryId. failureType and routingType must be enum names
     * that their decoders list.
     */
    private fun fetchRoutingResults(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseRoutingResult?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchRoutingResults(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseRoutingResult
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpRecordId: String
                    _tmpRecordId = _stmt.getText(1)
                    val _tmpFailureType: RoutingFailureType
                    _tmpFailureType = __RoutingFailureType_stringToEnum(_stmt.getText(2))
                    val _tmpRoutingType: RoutingType
                    _tmpRoutingType = __RoutingType_stringToEnum(_stmt.getText(3))
                    val _tmpFailureReason: String
                    _tmpFailureReason = _stmt.getText(4)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(5)
                    // The estimated wait time is null only when both its columns are NULL.
                    // Otherwise each part is read on its own: isEWTRequested NULL stays null, 0 is
                    // false and non-zero is true, while a NULL seconds value stays null. Example:
                    // columns NULL and 120 give EstimatedWaitTime(isEWTRequested = null,
                    // estimatedWaitTimeInSeconds = 120).
                    val _tmpEwt: EstimatedWaitTime?
                    if (_stmt.isNull(6) && _stmt.isNull(7)) {
                        _tmpEwt = null
                    } else {
                        val _tmpIsEWTRequested: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(6)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(6).toInt()
                        }
                        _tmpIsEWTRequested = _tmp?.let { it != 0 }
                        val _tmpEstimatedWaitTimeInSeconds: Int?
                        if (_stmt.isNull(7)) {
                            _tmpEstimatedWaitTimeInSeconds = null
                        } else {
                            _tmpEstimatedWaitTimeInSeconds = _stmt.getLong(7).toInt()
                        }
                        _tmpEwt = EstimatedWaitTime(isEWTRequested = _tmpIsEWTRequested,
                                estimatedWaitTimeInSeconds = _tmpEstimatedWaitTimeInSeconds)
                    }
                    _item_1 = DatabaseRoutingResult(id = _tmpId, recordId = _tmpRecordId, failureType = _tmpFailureType,
                            routingType = _tmpRoutingType, failureReason = _tmpFailureReason, estimatedWaitTime = _tmpEwt,
                            parentEntryId = _tmpParentEntryId)
                    val _mapValue: DatabaseRoutingResult? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads at most one routing work result per entryId. workType must be one of the names in
     * __RoutingWorkType_stringToEnum.
     */
    private fun fetchRoutingWorkResults(_connection: SQLiteConnection,
            _map: ArrayMap<String, DatabaseRoutingWorkResult?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchRoutingWorkResults(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseRoutingWorkResult
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpType: RoutingWorkType
                    _tmpType = __RoutingWorkType_stringToEnum(_stmt.getText(1))
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(2)
                    _item_1 = DatabaseRoutingWorkResult(id = _tmpId, workType = _tmpType, parentEntryId = _tmpParentEntryId)
                    val _mapValue: DatabaseRoutingWorkResult? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the streaming tokens whose targetMessageIdentifier equals an entry identifier. Several
     * tokens per identifier are appended in row order; sequenceNumber is copied but not used to
     * order the list here.
     */
    private fun fetchStreamingTokens(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DatabaseStreamingToken>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                fetchStreamingTokens(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason` FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "targetMessageIdentifier")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _collection: MutableList<DatabaseStreamingToken>? = _map.get(_tmpKey)
                if (_collection != null) {
                    val _item_1: DatabaseStreamingToken
                    val _tmpTokenType: StreamingTokenType
                    _tmpTokenType = __StreamingTokenType_stringToEnum(_stmt.getText(0))
                    val _tmpSequenceNumber: Int
                    // sequenceNumber is stored as an integer and narrowed to Int.
                    _tmpSequenceNumber = _stmt.getLong(1).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(2)
                    val _tmpTargetMessageIdentifier: String
                    _tmpTargetMessageIdentifier = _stmt.getText(3)
                    val _tmpText: String?
                    if (_stmt.isNull(4)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(4)
                    }
                    // The validation result is null only when both valid and reason are NULL. If
                    // reason is set but valid is NULL, getLong reads 0 and valid becomes false.
                    // Example: valid 1 and reason NULL give StreamingTokenValidationResult(true,
                    // null).
                    val _tmpValidationResult: StreamingTokenValidationResult?
                    if (_stmt.isNull(5) && _stmt.isNull(6)) {
                        _tmpValidationResult = null
                    } else {
                        val _tmpValid: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(5).toInt()
                        _tmpValid = _tmp != 0
                        val _tmpReason: String?
                        if (_stmt.isNull(6)) {
                            _tmpReason = null
                        } else {
                            _tmpReason = _stmt.getText(6)
                        }
                        _tmpValidationResult = StreamingTokenValidationResult(valid = _tmpValid, reason = _tmpReason)
                    }
                    _item_1 = DatabaseStreamingToken(tokenType = _tmpTokenType, sequenceNumber = _tmpSequenceNumber,
                            timestamp = _tmpTimestamp, targetMessageIdentifier = _tmpTargetMessageIdentifier, text = _tmpText,
                            streamingTokenValidationResult = _tmpValidationResult)
                    _collection.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads at most one unknown-entry payload per entryId; only id and parentEntryId are stored.
     */
    private fun fetchUnknownEntries(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseUnknownEntry?>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
                fetchUnknownEntries(_connection, it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (string: String in _mapKeySet) {
            _stmt.bindText(_argIndex, string)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseUnknownEntry
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(1)
                    _item_1 = DatabaseUnknownEntry(id = _tmpId, parentEntryId = _tmpParentEntryId)
                    val _mapValue: DatabaseUnknownEntry? = _item_1
                    _map.put(_tmpKey, _mapValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps each ConversationEntryType constant to the text stored in entryType. The when lists
     * every constant and has no else, so a new enum constant stops compilation until a branch is
     * added here. The reverse function has to be updated by hand.
     */
    private fun __DatabaseConversationEntry_ConversationEntryType_enumToString(_value: ConversationEntryType): String = when (_value) {
        ConversationEntryType.Message -> "Message"
        ConversationEntryType.ParticipantChanged -> "ParticipantChanged"
        ConversationEntryType.TypingIndicator -> "TypingIndicator"
        ConversationEntryType.TypingStartedIndicator -> "TypingStartedIndicator"
        ConversationEntryType.TypingStoppedIndicator -> "TypingStoppedIndicator"
        ConversationEntryType.ProgressIndicator -> "ProgressIndicator"
        ConversationEntryType.DeliveryAcknowledgement -> "DeliveryAcknowledgement"
        ConversationEntryType.ReadAcknowledgement -> "ReadAcknowledgement"
        ConversationEntryType.RoutingResult -> "RoutingResult"
        ConversationEntryType.RoutingWorkResult -> "RoutingWorkResult"
        ConversationEntryType.StreamingToken -> "StreamingToken"
        ConversationEntryType.UnknownEntry -> "UnknownEntry"
    }

    /**
     * Reverse mapping used while reading entries. Matching is exact and case-sensitive, so text
     * such as message in lower case throws IllegalArgumentException and fails the page load.
     */
    private fun __DatabaseConversationEntry_ConversationEntryType_stringToEnum(_value: String): ConversationEntryType = when (_value) {
        "Message" -> ConversationEntryType.Message
        "ParticipantChanged" -> ConversationEntryType.ParticipantChanged
        "TypingIndicator" -> ConversationEntryType.TypingIndicator
        "TypingStartedIndicator" -> ConversationEntryType.TypingStartedIndicator
        "TypingStoppedIndicator" -> ConversationEntryType.TypingStoppedIndicator
        "ProgressIndicator" -> ConversationEntryType.ProgressIndicator
        "DeliveryAcknowledgement" -> ConversationEntryType.DeliveryAcknowledgement
        "ReadAcknowledgement" -> ConversationEntryType.ReadAcknowledgement
        "RoutingResult" -> ConversationEntryType.RoutingResult
        "RoutingWorkResult" -> ConversationEntryType.RoutingWorkResult
        "StreamingToken" -> ConversationEntryType.StreamingToken
        "UnknownEntry" -> ConversationEntryType.UnknownEntry
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes DatabaseEntries.operation. Only the exact names are accepted; anything else throws
     * IllegalArgumentException.
     */
    private fun __ParticipantChangedOperation_stringToEnum(_value: String): ParticipantChangedOperation = when (_value) {
        "Unknown" -> ParticipantChangedOperation.Unknown
        "Add" -> ParticipantChangedOperation.Add
        "Remove" -> ParticipantChangedOperation.Remove
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes DatabaseMessage.messageType for both fetchMessages and fetchMessagesByReplyTo.
     */
    private fun __ConversationEntryMessageType_stringToEnum(_value: String): ConversationEntryMessageType = when (_value) {
        "FormResponseMessage" -> ConversationEntryMessageType.FormResponseMessage
        "ChoicesMessage" -> ConversationEntryMessageType.ChoicesMessage
        "StaticContentMessage" -> ConversationEntryMessageType.StaticContentMessage
        "StreamingToken" -> ConversationEntryMessageType.StreamingToken
        "ChoicesResponseMessage" -> ConversationEntryMessageType.ChoicesResponseMessage
        "FormMessage" -> ConversationEntryMessageType.FormMessage
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes the nullable messageReason column. Callers only reach it for non-NULL values.
     */
    private fun __MessageReason_stringToEnum(_value: String): MessageReason = when (_value) {
        "AutomatedResponse" -> MessageReason.AutomatedResponse
        "Consent" -> MessageReason.Consent
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes the failureType of a routing result. None and Unknown are ordinary stored names,
     * handled like the others.
     */
    private fun __RoutingFailureType_stringToEnum(_value: String): RoutingFailureType = when (_value) {
        "Cancelled" -> RoutingFailureType.Cancelled
        "SubmissionError" -> RoutingFailureType.SubmissionError
        "RoutingError" -> RoutingFailureType.RoutingError
        "None" -> RoutingFailureType.None
        "Unknown" -> RoutingFailureType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes routingType. Only the four listed names are accepted.
     */
    private fun __RoutingType_stringToEnum(_value: String): RoutingType = when (_value) {
        "Conference" -> RoutingType.Conference
        "Initial" -> RoutingType.Initial
        "Transfer" -> RoutingType.Transfer
        "Unknown" -> RoutingType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes workType. Eight names are accepted, and any other text throws.
     */
    private fun __RoutingWorkType_stringToEnum(_value: String): RoutingWorkType = when (_value) {
        "Accepted" -> RoutingWorkType.Accepted
        "Cancelled" -> RoutingWorkType.Cancelled
        "TransferError" -> RoutingWorkType.TransferError
        "Transferred" -> RoutingWorkType.Transferred
        "Assigned" -> RoutingWorkType.Assigned
        "Declined" -> RoutingWorkType.Declined
        "Unknown" -> RoutingWorkType.Unknown
        "Closed" -> RoutingWorkType.Closed
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes the tokenType of a streaming token.
     */
    private fun __StreamingTokenType_stringToEnum(_value: String): StreamingTokenType = when (_value) {
        "StreamingTokenValidation" -> StreamingTokenType.StreamingTokenValidation
        "MessageStreamingToken" -> StreamingTokenType.MessageStreamingToken
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Shared by the select, date picker and text input helpers to decode inputType.
     */
    private fun __InputType_stringToEnum(_value: String): InputType = when (_value) {
        "DatePickerInput" -> InputType.DatePickerInput
        "OptionPickerInput" -> InputType.OptionPickerInput
        "TextInput" -> InputType.TextInput
        "SelectInput" -> InputType.SelectInput
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes textInputType. Names are case-sensitive, so SingleLine would throw while Singleline
     * is accepted.
     */
    private fun __TextInputType_stringToEnum(_value: String): TextInputType = when (_value) {
        "Singleline" -> TextInputType.Singleline
        "Multiline" -> TextInputType.Multiline
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes textContentType. Some names, such as EmailAddress and URL, also appear in
     * TextKeyboardType. Each function maps to its own enum, so the same text is valid in both
     * columns.
     */
    private fun __TextContentType_stringToEnum(_value: String): TextContentType = when (_value) {
        "FullStreetAddress" -> TextContentType.FullStreetAddress
        "CreditCardNumber" -> TextContentType.CreditCardNumber
        "JobTitle" -> TextContentType.JobTitle
        "FamilyName" -> TextContentType.FamilyName
        "AddressCityAndState" -> TextContentType.AddressCityAndState
        "EmailAddress" -> TextContentType.EmailAddress
        "GivenName" -> TextContentType.GivenName
        "PostalCode" -> TextContentType.PostalCode
        "OneTimeCode" -> TextContentType.OneTimeCode
        "Username" -> TextContentType.Username
        "NewPassword" -> TextContentType.NewPassword
        "TelephoneNumber" -> TextContentType.TelephoneNumber
        "URL" -> TextContentType.URL
        "Name" -> TextContentType.Name
        "Nickname" -> TextContentType.Nickname
        "CountryName" -> TextContentType.CountryName
        "AddressCity" -> TextContentType.AddressCity
        "AddressState" -> TextContentType.AddressState
        "Sublocality" -> TextContentType.Sublocality
        "NamePrefix" -> TextContentType.NamePrefix
        "MiddleName" -> TextContentType.MiddleName
        "NameSuffix" -> TextContentType.NameSuffix
        "Password" -> TextContentType.Password
        "OrganizationName" -> TextContentType.OrganizationName
        "Location" -> TextContentType.Location
        "StreetAddressLine1" -> TextContentType.StreetAddressLine1
        "StreetAddressLine2" -> TextContentType.StreetAddressLine2
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes keyboardType. Only the eleven listed names are accepted.
     */
    private fun __TextKeyboardType_stringToEnum(_value: String): TextKeyboardType = when (_value) {
        "PhonePad" -> TextKeyboardType.PhonePad
        "Default" -> TextKeyboardType.Default
        "EmailAddress" -> TextKeyboardType.EmailAddress
        "NumbersAndPunctuation" -> TextKeyboardType.NumbersAndPunctuation
        "NumberPad" -> TextKeyboardType.NumberPad
        "NamePhonePad" -> TextKeyboardType.NamePhonePad
        "URL" -> TextKeyboardType.URL
        "DecimalPad" -> TextKeyboardType.DecimalPad
        "Twitter" -> TextKeyboardType.Twitter
        "WebSearch" -> TextKeyboardType.WebSearch
        "AsciiCapable" -> TextKeyboardType.AsciiCapable
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes sectionType. SingleInputSection is the only accepted name.
     */
    private fun __SectionType_stringToEnum(_value: String): SectionType = when (_value) {
        "SingleInputSection" -> SectionType.SingleInputSection
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes the inputValueType of a submitted value.
     */
    private fun __InputValueType_stringToEnum(_value: String): InputValueType = when (_value) {
        "SingleInputValue" -> InputValueType.SingleInputValue
        "SelectedOptionsInputValue" -> InputValueType.SelectedOptionsInputValue
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes the nullable valueType. It is only reached when the column is non-NULL.
     */
    private fun __ValueType_stringToEnum(_value: String): ValueType = when (_value) {
        "DateTimeValue" -> ValueType.DateTimeValue
        "UrlValue" -> ValueType.UrlValue
        "IntegerValue" -> ValueType.IntegerValue
        "DoubleValue" -> ValueType.DoubleValue
        "TextValue" -> ValueType.TextValue
        "DateValue" -> ValueType.DateValue
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes the resultType of a form response.
     */
    private fun __FormResultType_stringToEnum(_value: String): FormResultType = when (_value) {
        "FormInputsResponse" -> FormResultType.FormInputsResponse
        "FormRecordsResult" -> FormResultType.FormRecordsResult
        "FormErrorResult" -> FormResultType.FormErrorResult
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes the errorType of a form error.
     */
    private fun __ErrorType_stringToEnum(_value: String): ErrorType = when (_value) {
        "InternalServerError" -> ErrorType.InternalServerError
        "InvalidFormResponse" -> ErrorType.InvalidFormResponse
        "ApiResultErrorCode" -> ErrorType.ApiResultErrorCode
        "FormRequestExpired" -> ErrorType.FormRequestExpired
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes citedReferenceType. Link is the only accepted name.
     */
    private fun __CitedReferenceType_stringToEnum(_value: String): CitedReferenceType = when (_value) {
        "Link" -> CitedReferenceType.Link
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Decodes citedDetailsType. InlineMetadata is the only accepted name.
     */
    private fun __CitedDetailsType_stringToEnum(_value: String): CitedDetailsType = when (_value) {
        "InlineMetadata" -> CitedDetailsType.InlineMetadata
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * getRequiredConverters returns an empty list, so no type converter instances have to be
     * supplied when the database is built. The converters used above are called directly as
     * objects.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
