package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.ConversationEntryStatusConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType

import java.util.UUID
import kotlin.reflect.KClass

/**
 * Loads conversation entries, with all their relations, for sets of conversation keys.
 */
public class ConversationDao_Impl : ConversationDao() {
    // Fills each conversation key's list with the entries joined through DatabaseActiveParticipant;
    // more than 999 keys are fetched in batches.
    private fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_connection: SQLiteConnection, _map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>) {
        // With no keys, no query runs, so an empty "IN ()" is never built.
        if (_map.isEmpty()) {
            return
        }
        // SQLite's default limit on bound parameters is 999, so a larger key set is split into
        // chunks and this method runs again on each one. For example, 2,500 keys run as three
        // queries.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,`DatabaseConversationEntry`.`conversationId` AS `conversationId`,`DatabaseConversationEntry`.`identifier` AS `identifier`,`DatabaseConversationEntry`.`entryType` AS `entryType`,`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,`DatabaseConversationEntry`.`timestamp` AS `timestamp`,`DatabaseConversationEntry`.`status` AS `status`,`DatabaseConversationEntry`.`entryId` AS `entryId`,`DatabaseConversationEntry`.`isDirty` AS `isDirty`,`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,`DatabaseConversationEntry`.`errorCode` AS `errorCode`,_junction.`conversationId` FROM `DatabaseActiveParticipant` AS _junction INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`) WHERE _junction.`conversationId` IN (")
        val _inputSize: Int = _map.size
        // Adds one "?" per key. The count must equal the number of bindBlob calls below. For
        // example, three keys give "IN (?,?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // SQLite bind indexes start at 1, not 0.
        var _argIndex: Int = 1
        for (_item: ByteArrayWrapper in _map.keys) {
            // Keys are wrapped because a Kotlin ByteArray compares by identity. A fresh blob read
            // back from the row would never match a raw array key.
            _stmt.bindBlob(_argIndex, _item.array)
            _argIndex++
        }
        try {
            val _sender: ArrayMap<String, DatabaseParticipant?> =
                    ArrayMap<String, DatabaseParticipant?>()
            val _contentType: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _entries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
            val _entryMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _messageMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _result: ArrayMap<String, DatabaseRoutingResult?> =
                    ArrayMap<String, DatabaseRoutingResult?>()
            val _work: ArrayMap<String, DatabaseRoutingWorkResult?> =
                    ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _messageStreamingTokens: ArrayMap<String, MutableList<DatabaseStreamingToken>> =
                    ArrayMap<String, MutableList<DatabaseStreamingToken>>()
            val _entry: ArrayMap<String, DatabaseUnknownEntry?> =
                    ArrayMap<String, DatabaseUnknownEntry?>()
            // The first pass only gathers keys. For each row, it adds the entryId (column 7) to
            // most maps. For the two message-keyed maps, it adds the identifier (column 2). Each
            // key gets a null value or an empty list. Each child fetch then loads its whole key
            // set in one call instead of one query per row.
            while (_stmt.step()) {
                var _item_1: DatabaseParticipant?
                val _tmpKey: String
                _tmpKey = _stmt.getText(7)
                _item_1 = null
                // A repeated key only overwrites null with null, so duplicate rows add no extra
                // lookups.
                _sender.put(_tmpKey, _item_1)
                var _item_2: DatabaseMessageWithRelated?
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(7)
                _item_2 = null
                _contentType.put(_tmpKey_1, _item_2)
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(7)
                // For a repeated entryId, the first list is kept, so every row with that key
                // shares one list object.
                if (!_entries.containsKey(_tmpKey_2)) {
                    _entries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
                }
                var _item_4: DatabaseMessageWithRelated?
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(7)
                _item_4 = null
                _entryMessage.put(_tmpKey_3, _item_4)
                var _item_5: DatabaseMessageWithRelated?
                val _tmpKey_4: String
                _tmpKey_4 = _stmt.getText(2)
                _item_5 = null
                _messageMessage.put(_tmpKey_4, _item_5)
                var _item_6: DatabaseRoutingResult?
                val _tmpKey_5: String
                _tmpKey_5 = _stmt.getText(7)
                _item_6 = null
                _result.put(_tmpKey_5, _item_6)
                var _item_7: DatabaseRoutingWorkResult?
                val _tmpKey_6: String
                _tmpKey_6 = _stmt.getText(7)
                _item_7 = null
                _work.put(_tmpKey_6, _item_7)
                val _tmpKey_7: String
                _tmpKey_7 = _stmt.getText(2)
                if (!_messageStreamingTokens.containsKey(_tmpKey_7)) {
                    _messageStreamingTokens.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
                }
                var _item_9: DatabaseUnknownEntry?
                val _tmpKey_8: String
                _tmpKey_8 = _stmt.getText(7)
                _item_9 = null
                _entry.put(_tmpKey_8, _item_9)
            }
            // Rewinds the statement so the same rows are read a second time. The bindings stay in
            // place, so the IN list is not bound again. The child fetches must run here, between
            // the two passes, because the second pass only reads what they have put into the maps.
            _stmt.reset()
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _sender)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _contentType)
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _entries)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _entryMessage)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _messageMessage)
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _result)
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _work)
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _messageStreamingTokens)
            __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _entry)
            while (_stmt.step()) {
                val _tmpKey_9: ByteArrayWrapper
                // Column 11 is the junction table's conversationId, which is the key the caller
                // asked for. It is not the entry's own conversationId in column 1. The blob is
                // wrapped so that it matches the wrapped keys in the map.
                _tmpKey_9 = ByteArrayWrapper(_stmt.getBlob(11))
                val _tmpRelation: MutableList<DatabaseConversationEntryWithRelated>? =
                        _map[_tmpKey_9]
                // A row whose junction key is not in this map adds nothing. In batching, each call
                // only sees its own chunk of keys.
                if (_tmpRelation != null) {
                    val _item_10: DatabaseConversationEntryWithRelated
                    val _tmpSenderDisplayName: String
                    _tmpSenderDisplayName = _stmt.getText(0)
                    val _tmpConversationId: UUID
                    // The conversationId column holds a blob that is turned into a UUID.
                    _tmpConversationId = convertByteToUUID(_stmt.getBlob(1))
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(2)
                    val _tmpEntryType: ConversationEntryType
                    _tmpEntryType = __ConversationEntryType_stringToEnum(_stmt.getText(3))
                    val _tmpTranscriptedTimestamp: Long?
                    if (_stmt.isNull(4)) {
                        _tmpTranscriptedTimestamp = null
                    } else {
                        _tmpTranscriptedTimestamp = _stmt.getLong(4)
                    }
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(5)
                    val _tmpStatus: ConversationEntryStatus
                    val _statusResult: Long
                    _statusResult = _stmt.getLong(6)
                    // The status is stored as an integer. The Long is narrowed to Int before
                    // conversion.
                    _tmpStatus = ConversationEntryStatusConverter.intToStatus(_statusResult.toInt())
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(7)
                    val _tmpIsDirty: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(8).toInt()
                    // Any nonzero value reads as true. For example, 2 gives true and 0 gives
                    // false.
                    _tmpIsDirty = _tmp != 0
                    val _tmpError: DatabaseNetworkError?
                    if (_stmt.isNull(9) && _stmt.isNull(10)) {
                        _tmpError = null
                    } else {
                        val _tmp_1: String?
                        if (_stmt.isNull(9)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(9)
                        }
                        val _tmp_2: Int?
                        if (_stmt.isNull(10)) {
                            _tmp_2 = null
                        } else {
                            // toInt keeps only the low 32 bits of the stored Long.
                            _tmp_2 = _stmt.getLong(10).toInt()
                        }
                        _tmpError = DatabaseNetworkError(_tmp_1, _tmp_2)
                    }
                    val _tmpConversationEntry: DatabaseConversationEntry =
                            DatabaseConversationEntry(
                                _tmpSenderDisplayName,
                                _tmpConversationId,
                                _tmpIdentifier,
                                _tmpEntryType,
                                _tmpTranscriptedTimestamp,
                                _tmpTimestamp,
                                _tmpStatus,
                                _tmpError,
                                _tmpEntryId,
                                _tmpIsDirty,
                            )
                    val _tmpSender: DatabaseParticipant?
                    val _key_1: String
                    _key_1 = _stmt.getText(7)
                    _tmpSender = _sender.get(_key_1)
                    // A missing participant throws IllegalStateException and ends the whole load.
                    // The finally block still closes the statement.
                    if (_tmpSender == null) {
                        error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpContentType: DatabaseMessageWithRelated?
                    val _tmpKey_10: String
                    _tmpKey_10 = _stmt.getText(7)
                    _tmpContentType = _contentType.get(_tmpKey_10)
                    val _tmpEntries: MutableList<DatabaseEntriesWithRelated>
                    val _key_2: String
                    _key_2 = _stmt.getText(7)
                    // getValue throws NoSuchElementException on a missing key. The first pass
                    // added every key read here, so the list is always present, though it may be
                    // empty.
                    _tmpEntries = _entries.getValue(_key_2)
                    val _tmpEntryMessage: DatabaseMessageWithRelated?
                    val _tmpKey_11: String
                    _tmpKey_11 = _stmt.getText(7)
                    _tmpEntryMessage = _entryMessage.get(_tmpKey_11)
                    val _tmpMessageMessage: DatabaseMessageWithRelated?
                    val _tmpKey_12: String
                    // The messageMessage and streaming-token relations are keyed by identifier
                    // (column 2), as in the first pass, not by entryId.
                    _tmpKey_12 = _stmt.getText(2)
                    _tmpMessageMessage = _messageMessage.get(_tmpKey_12)
                    val _tmpResult: DatabaseRoutingResult?
                    val _tmpKey_13: String
                    _tmpKey_13 = _stmt.getText(7)
                    _tmpResult = _result.get(_tmpKey_13)
                    val _tmpWork: DatabaseRoutingWorkResult?
                    val _tmpKey_14: String
                    _tmpKey_14 = _stmt.getText(7)
                    _tmpWork = _work.get(_tmpKey_14)
                    val _tmpMessageStreamingTokens: MutableList<DatabaseStreamingToken>
                    val _key_3: String
                    _key_3 = _stmt.getText(2)
                    _tmpMessageStreamingTokens = _messageStreamingTokens.getValue(_key_3)
                    val _tmpEntry: DatabaseUnknownEntry?
                    val _tmpKey_15: String
                    _tmpKey_15 = _stmt.getText(7)
                    _tmpEntry = _entry.get(_tmpKey_15)
                    _item_10 =
                            DatabaseConversationEntryWithRelated(
                                _tmpConversationEntry,
                                _tmpSender,
                                _tmpContentType,
                                _tmpEntries,
                                _tmpEntryMessage,
                                _tmpMessageMessage,
                                _tmpResult,
                                _tmpWork,
                                _tmpMessageStreamingTokens,
                                _tmpEntry,
                            )
                    _tmpRelation.add(_item_10)
                }
            }
        } finally {
            // The statement is closed on every path, including when a child fetch or the sender
            // check throws.
            _stmt.close()
        }
    }

    // Fills each conversation key's list with the entries joined through
    // DatabaseUnreadMessageConversationEntries; more than 999 keys are fetched in batches.
    private fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(_connection: SQLiteConnection, _map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>) {
        // With no keys, no query runs.
        if (_map.isEmpty()) {
            return
        }
        // Over 999 keys, the work is split into chunks that fit SQLite's default bound-parameter
        // limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,`DatabaseConversationEntry`.`conversationId` AS `conversationId`,`DatabaseConversationEntry`.`identifier` AS `identifier`,`DatabaseConversationEntry`.`entryType` AS `entryType`,`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,`DatabaseConversationEntry`.`timestamp` AS `timestamp`,`DatabaseConversationEntry`.`status` AS `status`,`DatabaseConversationEntry`.`entryId` AS `entryId`,`DatabaseConversationEntry`.`isDirty` AS `isDirty`,`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,`DatabaseConversationEntry`.`errorCode` AS `errorCode`,_junction.`conversationId` FROM `DatabaseUnreadMessageConversationEntries` AS _junction INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`) WHERE _junction.`conversationId` IN (")
        val _inputSize: Int = _map.size
        // Adds one "?" per key, matched by the bindBlob calls below.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: ByteArrayWrapper in _map.keys) {
            // Keys are wrapped blobs because a raw ByteArray compares by identity. The second pass
            // wraps the read-back blob in the same way.
            _stmt.bindBlob(_argIndex, _item.array)
            _argIndex++
        }
        try {
            val _sender: ArrayMap<String, DatabaseParticipant?> =
                    ArrayMap<String, DatabaseParticipant?>()
            val _contentType: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _entries: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
            val _entryMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _messageMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _result: ArrayMap<String, DatabaseRoutingResult?> =
                    ArrayMap<String, DatabaseRoutingResult?>()
            val _work: ArrayMap<String, DatabaseRoutingWorkResult?> =
                    ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _messageStreamingTokens: ArrayMap<String, MutableList<DatabaseStreamingToken>> =
                    ArrayMap<String, MutableList<DatabaseStreamingToken>>()
            val _entry: ArrayMap<String, DatabaseUnknownEntry?> =
                    ArrayMap<String, DatabaseUnknownEntry?>()
            // The first pass works as in the active-participant fetch. Keys come from column 7, or
            // from column 2 for the two message-keyed maps, and are stored with null or an empty
            // list.
            while (_stmt.step()) {
                var _item_1: DatabaseParticipant?
                val _tmpKey: String
                _tmpKey = _stmt.getText(7)
                _item_1 = null
                _sender.put(_tmpKey, _item_1)
                var _item_2: DatabaseMessageWithRelated?
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(7)
                _item_2 = null
                _contentType.put(_tmpKey_1, _item_2)
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(7)
                if (!_entries.containsKey(_tmpKey_2)) {
                    _entries.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
                }
                var _item_4: DatabaseMessageWithRelated?
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(7)
                _item_4 = null
                _entryMessage.put(_tmpKey_3, _item_4)
                var _item_5: DatabaseMessageWithRelated?
                val _tmpKey_4: String
                _tmpKey_4 = _stmt.getText(2)
                _item_5 = null
                _messageMessage.put(_tmpKey_4, _item_5)
                var _item_6: DatabaseRoutingResult?
                val _tmpKey_5: String
                _tmpKey_5 = _stmt.getText(7)
                _item_6 = null
                _result.put(_tmpKey_5, _item_6)
                var _item_7: DatabaseRoutingWorkResult?
                val _tmpKey_6: String
                _tmpKey_6 = _stmt.getText(7)
                _item_7 = null
                _work.put(_tmpKey_6, _item_7)
                val _tmpKey_7: String
                _tmpKey_7 = _stmt.getText(2)
                if (!_messageStreamingTokens.containsKey(_tmpKey_7)) {
                    _messageStreamingTokens.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
                }
                var _item_9: DatabaseUnknownEntry?
                val _tmpKey_8: String
                _tmpKey_8 = _stmt.getText(7)
                _item_9 = null
                _entry.put(_tmpKey_8, _item_9)
            }
            // Rewinds with the bindings kept. The child fetches must finish before the second pass
            // reads their maps.
            _stmt.reset()
            __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _sender)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _contentType)
            __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _entries)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _entryMessage)
            __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _messageMessage)
            __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _result)
            __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _work)
            __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _messageStreamingTokens)
            __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _entry)
            while (_stmt.step()) {
                val _tmpKey_9: ByteArrayWrapper
                // Column 11 is the junction table's conversationId, which is the requested key,
                // not column 1.
                _tmpKey_9 = ByteArrayWrapper(_stmt.getBlob(11))
                val _tmpRelation: MutableList<DatabaseConversationEntryWithRelated>? =
                        _map[_tmpKey_9]
                // Rows whose junction key is outside this map or chunk add nothing.
                if (_tmpRelation != null) {
                    val _item_10: DatabaseConversationEntryWithRelated
                    val _tmpSenderDisplayName: String
                    _tmpSenderDisplayName = _stmt.getText(0)
                    val _tmpConversationId: UUID
                    _tmpConversationId = convertByteToUUID(_stmt.getBlob(1))
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(2)
                    val _tmpEntryType: ConversationEntryType
                    _tmpEntryType = __ConversationEntryType_stringToEnum(_stmt.getText(3))
                    val _tmpTranscriptedTimestamp: Long?
                    if (_stmt.isNull(4)) {
                        _tmpTranscriptedTimestamp = null
                    } else {
                        _tmpTranscriptedTimestamp = _stmt.getLong(4)
                    }
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(5)
                    val _tmpStatus: ConversationEntryStatus
                    val _statusResult: Long
                    _statusResult = _stmt.getLong(6)
                    _tmpStatus = ConversationEntryStatusConverter.intToStatus(_statusResult.toInt())
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(7)
                    val _tmpIsDirty: Boolean
                    val _tmp: Int
                    // Any nonzero value reads as true.
                    _tmp = _stmt.getLong(8).toInt()
                    _tmpIsDirty = _tmp != 0
                    val _tmpError: DatabaseNetworkError?
                    if (_stmt.isNull(9) && _stmt.isNull(10)) {
                        _tmpError = null
                    } else {
                        val _tmp_1: String?
                        if (_stmt.isNull(9)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(9)
                        }
                        val _tmp_2: Int?
                        if (_stmt.isNull(10)) {
                            _tmp_2 = null
                        } else {
                            // toInt keeps only the low 32 bits of the stored Long.
                            _tmp_2 = _stmt.getLong(10).toInt()
                        }
                        _tmpError = DatabaseNetworkError(_tmp_1, _tmp_2)
                    }
                    val _tmpConversationEntry: DatabaseConversationEntry =
                            DatabaseConversationEntry(
                                _tmpSenderDisplayName,
                                _tmpConversationId,
                                _tmpIdentifier,
                                _tmpEntryType,
                                _tmpTranscriptedTimestamp,
                                _tmpTimestamp,
                                _tmpStatus,
                                _tmpError,
                                _tmpEntryId,
                                _tmpIsDirty,
                            )
                    val _tmpSender: DatabaseParticipant?
                    val _key_1: String
                    _key_1 = _stmt.getText(7)
                    _tmpSender = _sender.get(_key_1)
                    // A missing participant throws IllegalStateException and ends the whole load.
                    // The statement is still closed in finally.
                    if (_tmpSender == null) {
                        error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpContentType: DatabaseMessageWithRelated?
                    val _tmpKey_10: String
                    _tmpKey_10 = _stmt.getText(7)
                    _tmpContentType = _contentType.get(_tmpKey_10)
                    val _tmpEntries: MutableList<DatabaseEntriesWithRelated>
                    val _key_2: String
                    _key_2 = _stmt.getText(7)
                    // This lookup never fails, because the first pass added the key, possibly with
                    // an empty list.
                    _tmpEntries = _entries.getValue(_key_2)
                    val _tmpEntryMessage: DatabaseMessageWithRelated?
                    val _tmpKey_11: String
                    _tmpKey_11 = _stmt.getText(7)
                    _tmpEntryMessage = _entryMessage.get(_tmpKey_11)
                    val _tmpMessageMessage: DatabaseMessageWithRelated?
                    val _tmpKey_12: String
                    _tmpKey_12 = _stmt.getText(2)
                    _tmpMessageMessage = _messageMessage.get(_tmpKey_12)
                    val _tmpResult: DatabaseRoutingResult?
                    val _tmpKey_13: String
                    _tmpKey_13 = _stmt.getText(7)
                    _tmpResult = _result.get(_tmpKey_13)
                    val _tmpWork: DatabaseRoutingWorkResult?
                    val _tmpKey_14: String
                    _tmpKey_14 = _stmt.getText(7)
                    _tmpWork = _work.get(_tmpKey_14)
                    val _tmpMessageStreamingTokens: MutableList<DatabaseStreamingToken>
                    val _key_3: String
                    _key_3 = _stmt.getText(2)
                    // The streaming-token list is keyed by identifier (column 2), and the first
                    // pass ensured it exists.
                    _tmpMessageStreamingTokens = _messageStreamingTokens.getValue(_key_3)
                    val _tmpEntry: DatabaseUnknownEntry?
                    val _tmpKey_15: String
                    _tmpKey_15 = _stmt.getText(7)
                    _tmpEntry = _entry.get(_tmpKey_15)
                    _item_10 =
                            DatabaseConversationEntryWithRelated(
                                _tmpConversationEntry,
                                _tmpSender,
                                _tmpContentType,
                                _tmpEntries,
                                _tmpEntryMessage,
                                _tmpMessageMessage,
                                _tmpResult,
                                _tmpWork,
                                _tmpMessageStreamingTokens,
                                _tmpEntry,
                            )
                    _tmpRelation.add(_item_10)
                }
            }
        } finally {
            // The statement is closed even when a child fetch or the sender check throws.
            _stmt.close()
        }
    }

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
