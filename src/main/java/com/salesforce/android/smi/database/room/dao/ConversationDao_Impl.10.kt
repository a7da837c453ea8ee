package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.RelationUtil
import androidx.room.util.SQLiteStatementUtil
import androidx.room.util.StringUtil
import androidx.room.util.UUIDUtil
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
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType

import java.util.UUID

/**
 * Fills in the values of a map keyed by entry identifier. Each key present in _map gets a fully
 * related entry; keys with no matching row keep whatever value they already had.
 */
public class ConversationDao_Impl : ConversationDao() {
  private fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseConversationEntryWithRelated?>) {
    val _sortedMap: ArrayMap<String, DatabaseConversationEntryWithRelated?> = _map
    if (_sortedMap.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bind-parameter limit
    if (_map.size > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `identifier` IN (")
    val _inputSize: Int = _sortedMap.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1, not 0, and follow the key order of _sortedMap.
    var _argIndex: Int = 1
    for (_item: String in _sortedMap.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The variable name says entryId, but it holds the index of "identifier", which is the
      // column matching the keys of _map. If that column is absent, no row can be matched, so _map
      // is left as passed in; the finally block still closes the statement.
      var _columnIndexOfEntryId: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "identifier")
      if (_columnIndexOfEntryId == -1) {
        return
      }
      // First pass: the rows are stepped only to gather every key each relation needs. The
      // relations are then loaded in bulk, one query per relation, instead of one query per row.
      val _collectionSender: ArrayMap<String, DatabaseParticipant?> = ArrayMap()
      val _collectionMessageWithRelated: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
      val _collectionEventEntriesWithRelated: ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> = ArrayMap()
      val _collectionParentMessageWithRelated: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
      val _collectionQuotedMessageWithRelated: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
      val _collectionDatabaseRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap()
      val _collectionDatabaseRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap()
      val _collectionDatabaseStreamingTokens: ArrayMap<String, ArrayList<DatabaseStreamingToken>> = ArrayMap()
      val _collectionDatabaseUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap()
      while (_stmt.step()) {
        // Column 7 is entryId and column 2 is identifier in the select list. Quoted messages and
        // streaming tokens are keyed by identifier; every other relation is keyed by entryId.
        val _tmpKey: String = _stmt.getText(7)
        _collectionSender.put(_tmpKey, null)
        val _tmpKey_1: String = _stmt.getText(7)
        _collectionMessageWithRelated.put(_tmpKey_1, null)
        val _tmpKey_2: String = _stmt.getText(7)
        // List relations are seeded with an empty list so that an entry with no children still
        // gets one. This keeps the getValue calls in the second pass from throwing.
        if (!_collectionEventEntriesWithRelated.containsKey(_tmpKey_2)) {
          _collectionEventEntriesWithRelated.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
        }
        val _tmpKey_3: String = _stmt.getText(7)
        _collectionParentMessageWithRelated.put(_tmpKey_3, null)
        val _tmpKey_4: String = _stmt.getText(2)
        _collectionQuotedMessageWithRelated.put(_tmpKey_4, null)
        val _tmpKey_5: String = _stmt.getText(7)
        _collectionDatabaseRoutingResult.put(_tmpKey_5, null)
        val _tmpKey_6: String = _stmt.getText(7)
        _collectionDatabaseRoutingWorkResult.put(_tmpKey_6, null)
        val _tmpKey_7: String = _stmt.getText(2)
        if (!_collectionDatabaseStreamingTokens.containsKey(_tmpKey_7)) {
          _collectionDatabaseStreamingTokens.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
        }
        val _tmpKey_8: String = _stmt.getText(7)
        _collectionDatabaseUnknownEntry.put(_tmpKey_8, null)
      }
      // Rewinds the statement so the second pass reads the same rows again. SQLite's reset keeps
      // the bound keys, so the query is neither prepared nor bound a second time.
      _stmt.reset()
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _collectionSender)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _collectionMessageWithRelated)
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _collectionEventEntriesWithRelated)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionParentMessageWithRelated)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionQuotedMessageWithRelated)
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _collectionDatabaseRoutingResult)
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _collectionDatabaseRoutingWorkResult)
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _collectionDatabaseStreamingTokens)
      __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _collectionDatabaseUnknownEntry)
      // Second pass: builds each entry and attaches the related objects now held in the collection
      // maps.
      while (_stmt.step()) {
        val _tmpKey_9: String = _stmt.getText(_columnIndexOfEntryId)
        // Only identifiers that were asked for are written. Matching rows replace the null
        // placeholder in _map.
        if (_map.containsKey(_tmpKey_9)) {
          val _item_1: DatabaseConversationEntry
          val _tmpSenderDisplayName: String
          _tmpSenderDisplayName = _stmt.getText(0)
          val _tmpConversationId: UUID
          _tmpConversationId = UUIDUtil.convertByteToUUID(_stmt.getBlob(1))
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
          val _converted: Long
          _converted = _stmt.getLong(6)
          // Status is stored as an integer. Values outside the Int range are truncated by toInt
          // before conversion.
          val _converted_1: Int = _converted.toInt()
          _tmpStatus = ConversationEntryStatusConverter.intToStatus(_converted_1)
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(7)
          val _tmpIsDirty: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(8).toInt()
          // isDirty is stored as an integer, and any nonzero value reads as true.
          _tmpIsDirty = _tmp != 0
          val _tmpError: DatabaseNetworkError?
          if (_stmt.isNull(9) && _stmt.isNull(10)) {
            _tmpError = null
          } else {
            val _tmpErrorMessage: String?
            if (_stmt.isNull(9)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _stmt.getText(9)
            }
            val _tmpErrorCode: Int?
            if (_stmt.isNull(10)) {
              _tmpErrorCode = null
            } else {
              val _converted_2: Int
              _converted_2 = _stmt.getLong(10).toInt()
              _tmpErrorCode = _converted_2
            }
            _tmpError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
          }
          _item_1 = DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
          val _tmpRelationshipItem: DatabaseParticipant
          val _tmpKey_10: String = _stmt.getText(7)
          // Every entry must have a sender. A missing participant throws IllegalStateException and
          // aborts the whole fetch, and the finally block still closes the statement.
          _tmpRelationshipItem = _collectionSender.get(_tmpKey_10) ?: error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
          val _tmpRelationshipItem_1: DatabaseMessageWithRelated?
          val _tmpKey_11: String = _stmt.getText(7)
          _tmpRelationshipItem_1 = _collectionMessageWithRelated.get(_tmpKey_11)
          val _tmpRelationshipItem_2: ArrayList<DatabaseEntriesWithRelated>
          val _tmpKey_12: String = _stmt.getText(7)
          // getValue cannot fail here because the first pass seeded a list for every entryId.
          _tmpRelationshipItem_2 = _collectionEventEntriesWithRelated.getValue(_tmpKey_12)
          val _tmpRelationshipItem_3: DatabaseMessageWithRelated?
          val _tmpKey_13: String = _stmt.getText(7)
          _tmpRelationshipItem_3 = _collectionParentMessageWithRelated.get(_tmpKey_13)
          val _tmpRelationshipItem_4: DatabaseMessageWithRelated?
          val _tmpKey_14: String = _stmt.getText(2)
          _tmpRelationshipItem_4 = _collectionQuotedMessageWithRelated.get(_tmpKey_14)
          val _tmpRelationshipItem_5: DatabaseRoutingResult?
          val _tmpKey_15: String = _stmt.getText(7)
          _tmpRelationshipItem_5 = _collectionDatabaseRoutingResult.get(_tmpKey_15)
          val _tmpRelationshipItem_6: DatabaseRoutingWorkResult?
          val _tmpKey_16: String = _stmt.getText(7)
          _tmpRelationshipItem_6 = _collectionDatabaseRoutingWorkResult.get(_tmpKey_16)
          val _tmpRelationshipItem_7: ArrayList<DatabaseStreamingToken>
          val _tmpKey_17: String = _stmt.getText(2)
          // Keyed by identifier (column 2), matching how this list was seeded in the first pass.
          _tmpRelationshipItem_7 = _collectionDatabaseStreamingTokens.getValue(_tmpKey_17)
          val _tmpRelationshipItem_8: DatabaseUnknownEntry?
          val _tmpKey_18: String = _stmt.getText(7)
          _tmpRelationshipItem_8 = _collectionDatabaseUnknownEntry.get(_tmpKey_18)
          _map.put(_tmpKey_9, DatabaseConversationEntryWithRelated(_item_1, _tmpRelationshipItem, _tmpRelationshipItem_1, _tmpRelationshipItem_2, _tmpRelationshipItem_3, _tmpRelationshipItem_4, _tmpRelationshipItem_5, _tmpRelationshipItem_6, _tmpRelationshipItem_7, _tmpRelationshipItem_8))
        }
      }
    } finally {
      // Runs on every exit, including the early return and a missing-sender error.
      _stmt.close()
    }
  }

  /**
   * Appends active participants to the list already stored under each conversationId key. Keys are
   * ByteArrayWrapper because a plain ByteArray compares by identity, so two equal blobs would
   * never match as map keys.
   */
  private fun __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection: SQLiteConnection, _map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>>) {
    val _sortedMap: ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>> = _map
    if (_sortedMap.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bind-parameter limit
    if (_map.size > 999) {
      // Values are lists, hence the true flag.
      RelationUtil.recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `conversationId`,`subject`,`entryId` FROM `DatabaseActiveParticipant` WHERE `conversationId` IN (")
    val _inputSize: Int = _sortedMap.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: ByteArrayWrapper in _sortedMap.keys) {
      // Binds the raw blob content held by each wrapper.
      _stmt.bindBlob(_argIndex, _item.array)
      _argIndex++
    }
    try {
      var _columnIndexOfConversationId: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "conversationId")
      if (_columnIndexOfConversationId == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: ByteArrayWrapper
        val _tmp: ByteArray
        _tmp = _stmt.getBlob(_columnIndexOfConversationId)
        // Wraps the column value so the map lookup compares blob content.
        _tmpKey = ByteArrayWrapper(_tmp)
        val _tmpRelation: MutableList<DatabaseActiveParticipant>? = _map.get(_tmpKey)
        // Rows for conversations not in _map are skipped. Participants are appended to the
        // existing list, and nothing in it is cleared first.
        if (_tmpRelation != null) {
          val _item_1: DatabaseActiveParticipant
          val _tmpConversationId: UUID
          _tmpConversationId = UUIDUtil.convertByteToUUID(_stmt.getBlob(0))
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(1)
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(2)
          _item_1 = DatabaseActiveParticipant(_tmpConversationId, _tmpSubject, _tmpEntryId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same two-pass fill as the identifier-keyed variant, but _map is keyed by
   * transcriptedTimestamp.
   */
  private fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseConversationEntryWithRelated?>) {
    val _sortedMap: LongSparseArray<DatabaseConversationEntryWithRelated?> = _map
    if (_sortedMap.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // Values are single objects, hence the false flag.
      RelationUtil.recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (")
    val _inputSize: Int = _sortedMap.size()
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = _sortedMap.size()
    // Binds keys by position. LongSparseArray keeps its keys in ascending order, so placeholders
    // are bound smallest timestamp first.
    for (_i in 0 until _limit) {
      _stmt.bindLong(_argIndex, _sortedMap.keyAt(_i))
      _argIndex++
    }
    try {
      // If the timestamp column is absent, no row can be matched, and _map is left as passed in.
      var _columnIndexOfTranscriptedTimestamp: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "transcriptedTimestamp")
      if (_columnIndexOfTranscriptedTimestamp == -1) {
        return
      }
      val _collectionSender: ArrayMap<String, DatabaseParticipant?> = ArrayMap()
      val _collectionMessageWithRelated: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
      val _collectionEventEntriesWithRelated: ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> = ArrayMap()
      val _collectionParentMessageWithRelated: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
      val _collectionQuotedMessageWithRelated: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
      val _collectionDatabaseRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap()
      val _collectionDatabaseRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> = ArrayMap()
      val _collectionDatabaseStreamingTokens: ArrayMap<String, ArrayList<DatabaseStreamingToken>> = ArrayMap()
      val _collectionDatabaseUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap()
      // First pass collects relation keys exactly as in the identifier-keyed variant: column 7 is
      // entryId, and column 2 is identifier for quoted messages and streaming tokens.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(7)
        _collectionSender.put(_tmpKey, null)
        val _tmpKey_1: String = _stmt.getText(7)
        _collectionMessageWithRelated.put(_tmpKey_1, null)
        val _tmpKey_2: String = _stmt.getText(7)
        if (!_collectionEventEntriesWithRelated.containsKey(_tmpKey_2)) {
          _collectionEventEntriesWithRelated.put(_tmpKey_2, ArrayList<DatabaseEntriesWithRelated>())
        }
        val _tmpKey_3: String = _stmt.getText(7)
        _collectionParentMessageWithRelated.put(_tmpKey_3, null)
        val _tmpKey_4: String = _stmt.getText(2)
        _collectionQuotedMessageWithRelated.put(_tmpKey_4, null)
        val _tmpKey_5: String = _stmt.getText(7)
        _collectionDatabaseRoutingResult.put(_tmpKey_5, null)
        val _tmpKey_6: String = _stmt.getText(7)
        _collectionDatabaseRoutingWorkResult.put(_tmpKey_6, null)
        val _tmpKey_7: String = _stmt.getText(2)
        if (!_collectionDatabaseStreamingTokens.containsKey(_tmpKey_7)) {
          _collectionDatabaseStreamingTokens.put(_tmpKey_7, ArrayList<DatabaseStreamingToken>())
        }
        val _tmpKey_8: String = _stmt.getText(7)
        _collectionDatabaseUnknownEntry.put(_tmpKey_8, null)
      }
      // Bindings survive reset, so the second pass reruns the same query.
      _stmt.reset()
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _collectionSender)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _collectionMessageWithRelated)
      __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _collectionEventEntriesWithRelated)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionParentMessageWithRelated)
      __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection, _collectionQuotedMessageWithRelated)
      __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection, _collectionDatabaseRoutingResult)
      __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection, _collectionDatabaseRoutingWorkResult)
      __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection, _collectionDatabaseStreamingTokens)
      __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection, _collectionDatabaseUnknownEntry)
      while (_stmt.step()) {
        val _tmpKey_9: Long?
        if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
          _tmpKey_9 = null
        } else {
          _tmpKey_9 = _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
        }
        // A null timestamp cannot be a LongSparseArray key, so such rows are never attached.
        if (_tmpKey_9 == null) {
          continue
        }
        if (_map.containsKey(_tmpKey_9)) {
          val _item_1: DatabaseConversationEntry
          val _tmpSenderDisplayName: String
          _tmpSenderDisplayName = _stmt.getText(0)
          val _tmpConversationId: UUID
          _tmpConversationId = UUIDUtil.convertByteToUUID(_stmt.getBlob(1))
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
          val _converted: Long
          _converted = _stmt.getLong(6)
          val _converted_1: Int = _converted.toInt()
          _tmpStatus = ConversationEntryStatusConverter.intToStatus(_converted_1)
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(7)
          val _tmpIsDirty: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(8).toInt()
          _tmpIsDirty = _tmp != 0
          val _tmpError: DatabaseNetworkError?
          if (_stmt.isNull(9) && _stmt.isNull(10)) {
            _tmpError = null
          } else {
            val _tmpErrorMessage: String?
            if (_stmt.isNull(9)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _stmt.getText(9)
            }
            val _tmpErrorCode: Int?
            if (_stmt.isNull(10)) {
              _tmpErrorCode = null
            } else {
              val _converted_2: Int
              _converted_2 = _stmt.getLong(10).toInt()
              _tmpErrorCode = _converted_2
            }
            _tmpError = DatabaseNetworkError(_tmpErrorMessage, _tmpErrorCode)
          }
          _item_1 = DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
          val _tmpRelationshipItem: DatabaseParticipant
          val _tmpKey_10: String = _stmt.getText(7)
          _tmpRelationshipItem = _collectionSender.get(_tmpKey_10) ?: error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
          val _tmpRelationshipItem_1: DatabaseMessageWithRelated?
          val _tmpKey_11: String = _stmt.getText(7)
          _tmpRelationshipItem_1 = _collectionMessageWithRelated.get(_tmpKey_11)
          val _tmpRelationshipItem_2: ArrayList<DatabaseEntriesWithRelated>
          val _tmpKey_12: String = _stmt.getText(7)
          _tmpRelationshipItem_2 = _collectionEventEntriesWithRelated.getValue(_tmpKey_12)
          val _tmpRelationshipItem_3: DatabaseMessageWithRelated?
          val _tmpKey_13: String = _stmt.getText(7)
          _tmpRelationshipItem_3 = _collectionParentMessageWithRelated.get(_tmpKey_13)
          val _tmpRelationshipItem_4: DatabaseMessageWithRelated?
          val _tmpKey_14: String = _stmt.getText(2)
          _tmpRelationshipItem_4 = _collectionQuotedMessageWithRelated.get(_tmpKey_14)
          val _tmpRelationshipItem_5: DatabaseRoutingResult?
          val _tmpKey_15: String = _stmt.getText(7)
          _tmpRelationshipItem_5 = _collectionDatabaseRoutingResult.get(_tmpKey_15)
          val _tmpRelationshipItem_6: DatabaseRoutingWorkResult?
          val _tmpKey_16: String = _stmt.getText(7)
          _tmpRelationshipItem_6 = _collectionDatabaseRoutingWorkResult.get(_tmpKey_16)
          val _tmpRelationshipItem_7: ArrayList<DatabaseStreamingToken>
          val _tmpKey_17: String = _stmt.getText(2)
          _tmpRelationshipItem_7 = _collectionDatabaseStreamingTokens.getValue(_tmpKey_17)
          val _tmpRelationshipItem_8: DatabaseUnknownEntry?
          val _tmpKey_18: String = _stmt.getText(7)
          _tmpRelationshipItem_8 = _collectionDatabaseUnknownEntry.get(_tmpKey_18)
          val _value: DatabaseConversationEntryWithRelated = DatabaseConversationEntryWithRelated(_item_1, _tmpRelationshipItem, _tmpRelationshipItem_1, _tmpRelationshipItem_2, _tmpRelationshipItem_3, _tmpRelationshipItem_4, _tmpRelationshipItem_5, _tmpRelationshipItem_6, _tmpRelationshipItem_7, _tmpRelationshipItem_8)
          // If several rows share a timestamp, each put replaces the last. The value kept is from
          // the last such row stepped.
          _map.put(_tmpKey_9, _value)
        }
      }
    } finally {
      // Also closes after the early return and after a missing-sender error.
      _stmt.close()
    }
  }

}
