package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
/**
 * Runs the ConversationDao queries against the given RoomDatabase. Each query prepares its own
 * statement and closes it in a finally block, so it is released even when reading a row throws.
 */
public class ConversationDao_Impl(
    __db: RoomDatabase,
) : ConversationDao() {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    public override fun readListAsFlow(
        limit: Int,
        lastActivityIdentifier: UUID?,
        lastActivityTimestamp: Long,
        lastActivityIdentifierIsNull: Boolean,
        lastActivityFiltersActive: Boolean,
    ): Flow<List<DatabaseConversationWithRelated>> {
        // Parameters bind in this order: 1 picks the createdAt direction, 2 and 3 both get the
        // timestamp, 4 and 5 both get the identifier, 6 turns on the lastActivityTimestamp sort
        // key, and 7 and 8 both get the limit. A null createdAt counts as 0. So with filters
        // active and timestamp 500 such a row passes, but with filters inactive and timestamp 0 it
        // is left out. A null identifier makes the second CASE match every row. A limit of 0
        // becomes LIMIT -1, which SQLite treats as no limit, while a limit of 20 returns at most
        // 20 rows. When parameter 6 is false, the first sort key is NULL for every row, so rows
        // come back by createdAt descending only.
        val _sql: String = "\n            \n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
        // The flow re-runs the query when any listed table changes. This list therefore has to
        // cover every table the relation fetches below read, or changes there would leave stale
        // related data in the emitted list. The true argument runs the main rows and all relation
        // reads inside one transaction, so they see the same snapshot.
        return createFlow(__db, true, arrayOf(
            "DatabaseConversationParticipantCrossRef",
            "DatabaseParticipant",
            "DatabaseChoiceListCrossRef",
            "DatabaseChoiceListValue",
            "DatabasePreChatField",
            "DatabaseConversationEntryParticipantCrossRef",
            "DatabaseAttachment",
            "DatabaseOptionItem",
            "DatabaseChoicesResponse",
            "DatabaseItemWithInteractionsCrossRef",
            "DatabaseItemWithInteractions",
            "DatabaseCarousel",
            "DatabaseRichLink",
            "DatabaseWebView",
            "DatabaseFormOptionItemCrossRef",
            "DatabaseSelectInput",
            "DatabaseDatePickerInput",
            "DatabaseTextInput",
            "DatabaseSingleInputSection",
            "DatabaseFormInputs",
            "DatabaseFormOptionItemSelectionCrossRef",
            "DatabaseInputValue",
            "DatabaseRecordResult",
            "DatabaseFormError",
            "DatabaseFormResponse",
            "DatabaseCitedReference",
            "DatabaseCitedInlineMetadata",
            "DatabaseCitedDetails",
            "DatabaseCitation",
            "DatabaseMessage",
            "DatabaseEntriesParticipantCrossRef",
            "DatabaseParticipantMenu",
            "DatabaseEntries",
            "DatabaseRoutingResult",
            "DatabaseRoutingWorkResult",
            "DatabaseStreamingToken",
            "DatabaseUnknownEntry",
            "DatabaseConversationEntry",
            "DatabaseActiveParticipant",
            "DatabaseUnreadMessageConversationEntries",
            "DatabaseConversation"
        )) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            return@createFlow try {
                var _argIndex: Int = 1
                // Each value is bound once per placeholder, which is why the timestamp, identifier
                // and limit each appear twice. Moving a placeholder in the SQL means renumbering
                // these indices.
                _stmt.bindLong(_argIndex, if (lastActivityFiltersActive) 1L else 0L)
                _argIndex = 2
                _stmt.bindLong(_argIndex, lastActivityTimestamp)
                _argIndex = 3
                _stmt.bindLong(_argIndex, lastActivityTimestamp)
                _argIndex = 4
                if (lastActivityIdentifier == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindBlob(_argIndex, convertUUIDToByte(lastActivityIdentifier))
                }
                _argIndex = 5
                if (lastActivityIdentifier == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindBlob(_argIndex, convertUUIDToByte(lastActivityIdentifier))
                }
                _argIndex = 6
                _stmt.bindLong(_argIndex, if (lastActivityIdentifierIsNull) 1L else 0L)
                _argIndex = 7
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 8
                _stmt.bindLong(_argIndex, limit.toLong())
                // Column positions are looked up by name once, because SELECT * fixes them only
                // when the query runs. A missing column throws here rather than during row reads.
                val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfInboundHighWatermarkEntryId: Int =
                        getColumnIndexOrThrow(_stmt, "inboundHighWatermarkEntryId")
                val _columnIndexOfOutboundHighWatermarkEntryId: Int =
                        getColumnIndexOrThrow(_stmt, "outboundHighWatermarkEntryId")
                val _columnIndexOfLastActivityTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "lastActivityTimestamp")
                val _columnIndexOfPreChatSubmissionTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "preChatSubmissionTimestamp")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsEnabled")
                val _columnIndexOfIsRequired: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsRequired")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
                val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
                // Keys are wrapped because ByteArray compares by identity. The second pass looks
                // up with freshly read blobs and relies on the wrapper matching by content.
                val _collectionParticipantList: ArrayMap<ByteArrayWrapper,
                        MutableList<DatabaseParticipantWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>>()
                val _collectionPreChatFields: ArrayMap<ByteArrayWrapper,
                        MutableList<DatabasePreChatFieldWithChoiceList>> = ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>>()
                val _collectionInboundHighWatermarkEntry: ArrayMap<String,
                        DatabaseConversationEntryWithRelated?> = ArrayMap<String, DatabaseConversationEntryWithRelated?>()
                val _collectionOutboundHighWatermarkEntry: ArrayMap<String,
                        DatabaseConversationEntryWithRelated?> = ArrayMap<String, DatabaseConversationEntryWithRelated?>()
                val _collectionActiveParticipantList: ArrayMap<ByteArrayWrapper,
                        MutableList<DatabaseActiveParticipant>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>>()
                val _collectionLastActivityEntry: LongSparseArray<DatabaseConversationEntryWithRelated?>
                        = LongSparseArray<DatabaseConversationEntryWithRelated?>()
                val _collectionUnreadMessageLastEntries: ArrayMap<ByteArrayWrapper,
                        MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>()
                val _collectionLatestConversationEntries: ArrayMap<ByteArrayWrapper,
                        MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>()
                // First pass: collect the keys of every relation to load.
                while (_stmt.step()) {
                    val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    // The check keeps a single list per conversation if the same identifier is
                    // read again.
                    if (!_collectionParticipantList.containsKey(_tmpKey)) {
                        _collectionParticipantList.put(_tmpKey, mutableListOf())
                    }
                    val _tmpKey_1: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionPreChatFields.containsKey(_tmpKey_1)) {
                        _collectionPreChatFields.put(_tmpKey_1, mutableListOf())
                    }
                    val _tmpKey_2: String?
                    if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
                        _tmpKey_2 = null
                    } else {
                        _tmpKey_2 = _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
                    }
                    if (_tmpKey_2 != null) {
                        // The null value is a placeholder that the entry fetch replaces. A
                        // conversation without a watermark id adds no key and ends up with a null
                        // relation.
                        _collectionInboundHighWatermarkEntry.put(_tmpKey_2, null)
                    }
                    val _tmpKey_3: String?
                    if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
                        _tmpKey_3 = null
                    } else {
                        _tmpKey_3 = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
                    }
                    if (_tmpKey_3 != null) {
                        _collectionOutboundHighWatermarkEntry.put(_tmpKey_3, null)
                    }
                    val _tmpKey_4: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionActiveParticipantList.containsKey(_tmpKey_4)) {
                        _collectionActiveParticipantList.put(_tmpKey_4, mutableListOf())
                    }
                    val _tmpKey_5: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
                    // Keyed by the timestamp value, so conversations sharing a
                    // lastActivityTimestamp share one key and the same loaded entry.
                    _collectionLastActivityEntry.put(_tmpKey_5, null)
                    val _tmpKey_6: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionUnreadMessageLastEntries.containsKey(_tmpKey_6)) {
                        _collectionUnreadMessageLastEntries.put(_tmpKey_6, mutableListOf())
                    }
                    val _tmpKey_7: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionLatestConversationEntries.containsKey(_tmpKey_7)) {
                        _collectionLatestConversationEntries.put(_tmpKey_7, mutableListOf())
                    }
                }
                // Rewinds the cursor so the second pass reads the same rows again. The bound
                // values are kept, so nothing is rebound.
                _stmt.reset()
                // Relations load only after the first pass has gathered every key and before the
                // second pass reads from the filled maps. Each fetch fills its map in place.
                __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_connection, _collectionParticipantList)
                __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_connection, _collectionPreChatFields)
                __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _collectionInboundHighWatermarkEntry)
                __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _collectionOutboundHighWatermarkEntry)
                __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection, _collectionActiveParticipantList)
                __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection, _collectionLastActivityEntry)
                __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_connection, _collectionUnreadMessageLastEntries)
                __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(_connection, _collectionLatestConversationEntries)
                // Second pass: build each conversation together with its loaded relations.
                val _result: MutableList<DatabaseConversationWithRelated> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DatabaseConversationWithRelated
                    val _tmpIdentifier: UUID
                    val _tmpBlob: ByteArray = _stmt.getBlob(_columnIndexOfIdentifier)
                    _tmpIdentifier = convertByteToUUID(_tmpBlob)
                    val _tmpDeveloperName: String
                    _tmpDeveloperName = _stmt.getText(_columnIndexOfDeveloperName)
                    val _tmpCreatedAt: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    val _tmpInboundHighWatermarkEntryId: String?
                    if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
                        _tmpInboundHighWatermarkEntryId = null
                    } else {
                        _tmpInboundHighWatermarkEntryId = _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
                    }
                    val _tmpOutboundHighWatermarkEntryId: String?
                    if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
                        _tmpOutboundHighWatermarkEntryId = null
                    } else {
                        _tmpOutboundHighWatermarkEntryId = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
                    }
                    val _tmpLastActivityTimestamp: Long
                    _tmpLastActivityTimestamp = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
                    val _tmpPreChatSubmissionTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfPreChatSubmissionTimestamp)) {
                        _tmpPreChatSubmissionTimestamp = null
                    } else {
                        _tmpPreChatSubmissionTimestamp = _stmt.getLong(_columnIndexOfPreChatSubmissionTimestamp)
                    }
                    val _tmpTermsAndConditions: DatabaseTermsAndConditions?
                    val _tmp: Boolean?
                    if (_stmt.isNull(_columnIndexOfIsEnabled) && _stmt.isNull(_columnIndexOfIsRequired) && _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfIsChecked) && _stmt.isNull(_columnIndexOfErrorType)) {
                        _tmpTermsAndConditions = null
                    } else {
                        val _tmpIsEnabled: Boolean
                        // Any non-zero stored value reads as true.
                        _tmpIsEnabled = _stmt.getLong(_columnIndexOfIsEnabled).toInt() != 0
                        val _tmpIsRequired: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfIsRequired)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfIsRequired).toInt()
                        }
                        if (_tmp_1 == null) {
                            _tmp = null
                        } else {
                            _tmp = _tmp_1 != 0
                        }
                        _tmpIsRequired = _tmp
                        val _tmpLabel: String?
                        if (_stmt.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                        }
                        val _tmpIsChecked: Boolean
                        _tmpIsChecked = _stmt.getLong(_columnIndexOfIsChecked).toInt() != 0
                        val _tmpErrorType: PreChatErrorType
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfErrorType)
                        // The error type goes through PreChatErrorTypeConverter here, not through
                        // the local string-to-enum helper.
                        _tmpErrorType = PreChatErrorTypeConverter.stringToStatus(_tmp_2)
                        _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmpIsEnabled, _tmpIsRequired, _tmpLabel, _tmpIsChecked, _tmpErrorType)
                    }
                    // getValue cannot miss here because the first pass put every identifier into
                    // these maps. The watermark and last-activity lookups use get, so they yield
                    // null when no entry was loaded for the key.
                    _item = DatabaseConversationWithRelated(DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpPreChatSubmissionTimestamp,_tmpTermsAndConditions),_collectionParticipantList.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))),_collectionPreChatFields.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))),if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) null else _collectionInboundHighWatermarkEntry.get(_stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)),if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) null else _collectionOutboundHighWatermarkEntry.get(_stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)),_collectionActiveParticipantList.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))),_collectionLastActivityEntry[_stmt.getLong(_columnIndexOfLastActivityTimestamp)],_collectionUnreadMessageLastEntries.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))),_collectionLatestConversationEntries.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Moves lastActivityTimestamp forward only. With 100 stored, a timestamp of 90 or 100 changes
     * nothing and returns 0, while 150 updates the row and returns 1. A conversationId with no row
     * also returns 0.
     */
    public override suspend fun updateLastActivityTimestamp(conversationId: UUID, timestamp: Long):
            Int = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "\n        UPDATE DatabaseConversation SET lastActivityTimestamp = ?\n        WHERE identifier = ? AND lastActivityTimestamp < ?\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, timestamp)
            _argIndex = 2
            _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
            _argIndex = 3
            _stmt.bindLong(_argIndex, timestamp)
            _stmt.step()
            // Counts the rows changed by the statement just stepped on this connection, so it has
            // to follow step directly.
            getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    private fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_connection: SQLiteConnection, _map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>>) {
        // An empty key set returns before any query is built, which would otherwise end in an
        // empty IN ().
        if (_map.keys.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay within SQLite's bound parameter limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_connection,
                        it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The junction identifier is selected last so it sits at index 6, after the six
        // participant columns that are read by position below.
        _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`identifier` FROM `DatabaseConversationParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`identifier` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys bind in the map's iteration order, one per placeholder appended above.
        for (_item: ByteArrayWrapper in _map.keys) {
            _stmt.bindBlob(_argIndex, _item.array)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = 6
            while (_stmt.step()) {
                val _tmpKey: ByteArrayWrapper
                val _tmpByteArray: ByteArray
                _tmpByteArray = _stmt.getBlob(_itemKeyIndex)
                _tmpKey = ByteArrayWrapper(_tmpByteArray)
                val _tmpRelation: MutableList<DatabaseParticipantWithRelated>? = _map[_tmpKey]
                // Rows whose key is not in the map are skipped rather than added.
                if (_tmpRelation != null) {
                    val _item_1: DatabaseParticipantWithRelated
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(0)
                    val _tmpIsLocal: Boolean
                    _tmpIsLocal = _stmt.getLong(1).toInt() != 0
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
                    _item_1 = DatabaseParticipantWithRelated(DatabaseParticipant(_tmpSubject,_tmpIsLocal,_tmpApp,_tmpRole,_tmpContext,_tmpDisplayName))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __fetchRelationshipDatabaseChoiceListValueAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabaseChoiceListValue(_connection: SQLiteConnection,
            _map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseChoiceListValue>>) {
        if (_map.keys.isEmpty()) {
            return
        }
        // Same chunking as the participant fetch, applied to key sets larger than 999.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
                __fetchRelationshipDatabaseChoiceListValueAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabaseChoiceListValue(_connection,
                        it)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The junction conversationId is the eighth selected column, index 7. The seven columns
        // before it are read by position and must keep this order.
        _stringBuilder.append("SELECT `DatabaseChoiceListValue`.`order` AS `order`,`DatabaseChoiceListValue`.`choiceListValueName` AS `choiceListValueName`,`DatabaseChoiceListValue`.`choiceListValueId` AS `choiceListValueId`,`DatabaseChoiceListValue`.`isDefaultValue` AS `isDefaultValue`,`DatabaseChoiceListValue`.`label` AS `label`,`DatabaseChoiceListValue`.`choiceListId` AS `choiceListId`,`DatabaseChoiceListValue`.`conversationId` AS `conversationId`,_junction.`conversationId` FROM `DatabaseChoiceListCrossRef` AS _junction INNER JOIN `DatabaseChoiceListValue` ON (_junction.`choiceListId` = `DatabaseChoiceListValue`.`choiceListId`) WHERE _junction.`conversationId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: ByteArrayWrapper in _map.keys) {
            _stmt.bindBlob(_argIndex, _item.array)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = 7
            while (_stmt.step()) {
                val _tmpKey: ByteArrayWrapper
                val _tmpByteArray: ByteArray
                _tmpByteArray = _stmt.getBlob(_itemKeyIndex)
                _tmpKey = ByteArrayWrapper(_tmpByteArray)
                val _tmpRelation: MutableList<DatabaseChoiceListValue>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DatabaseChoiceListValue
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(0).toInt()
                    val _tmpChoiceListValueName: String
                    _tmpChoiceListValueName = _stmt.getText(1)
                    val _tmpChoiceListValueId: String
                    _tmpChoiceListValueId = _stmt.getText(2)
                    val _tmpIsDefaultValue: Boolean
                    _tmpIsDefaultValue = _stmt.getLong(3).toInt() != 0
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(4)
                    val _tmpChoiceListId: String
                    _tmpChoiceListId = _stmt.getText(5)
                    val _tmpConversationId: UUID
                    val _tmpBlob: ByteArray
                    _tmpBlob = _stmt.getBlob(6)
                    _tmpConversationId = convertByteToUUID(_tmpBlob)
                    _item_1 = DatabaseChoiceListValue(_tmpOrder,_tmpChoiceListValueName,_tmpChoiceListValueId,_tmpIsDefaultValue,_tmpLabel,_tmpChoiceListId,_tmpConversationId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Matching is exact and case-sensitive. Any other stored string throws
     * IllegalArgumentException instead of falling back to a default.
     */
    private fun __PreChatFieldType_stringToEnum(_value: String): PreChatFieldType = when (_value) {
        "Number" -> PreChatFieldType.Number
        "ChoiceList" -> PreChatFieldType.ChoiceList
        "Text" -> PreChatFieldType.Text
        "Email" -> PreChatFieldType.Email
        "Phone" -> PreChatFieldType.Phone
        "Checkbox" -> PreChatFieldType.Checkbox
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                _value)
    }

    /**
     * Error types use the same strict matching, so an unknown string throws.
     */
    private fun __PreChatErrorType_stringToEnum(_value: String): PreChatErrorType = when (_value) {
        "EmailFormat" -> PreChatErrorType.EmailFormat
        "None" -> PreChatErrorType.None
        "PhoneFormat" -> PreChatErrorType.PhoneFormat
        "NumberFormat" -> PreChatErrorType.NumberFormat
        "RequiresTermsAccepted" -> PreChatErrorType.RequiresTermsAccepted
        "MaxLength" -> PreChatErrorType.MaxLength
        "RequiredField" -> PreChatErrorType.RequiredField
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                _value)
    }
}
