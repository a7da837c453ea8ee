package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import java.util.UUID

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ConversationDao_Impl(
  __db: RoomDatabase,
) : ConversationDao() {
  private val __db: RoomDatabase

  // Binds the query parameters, reads the conversation rows and maps each row
  // into a DatabaseConversationWithRelated with its related data.
  public override suspend fun readList(
    limit: Int,
    identifier: UUID?,
    timestamp: Long,
    sortByActivity: Boolean,
    isBefore: Boolean,
  ): List<DatabaseConversationWithRelated> {
    // Every ? is its own positional parameter, so values used twice (timestamp, identifier, limit)
    // are bound twice, in the order they appear. IFNULL makes a row with no createdAt count as 0.
    // With timestamp 1000, such a row passes when isBefore is true (0 < 1000) and fails when it is
    // false (0 > 1000).
    val _sql: String =
        "\n            \n" +
        "            SELECT * FROM DatabaseConversation\n" +
        "            WHERE\n" +
        "                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n" +
        "                    ELSE IFNULL(createdAt, 0) > ? END\n" +
        "                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n" +
        "                    ELSE identifier = identifier END\n" +
        "            ORDER BY\n" +
        "                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n" +
        "                createdAt DESC\n" +
        "        \n" +
        "            LIMIT CASE WHEN ? = 0 THEN -1\n" +
        "                ELSE ? END\n" +
        "        "
    // The read is read-only and runs inside a transaction, so the relation lookups below and the
    // second pass over the rows see the same data as the first pass.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each _argIndex must match the position of its ? in _sql. Reordering the SQL means
        // renumbering every bind here.
        var _argIndex: Int = 1
        // SQLite has no boolean type, so flags are bound as 1 or 0 for the CASE WHEN tests.
        val _tmp: Int = if (isBefore) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 4
        // A null identifier is bound as SQL NULL, which sends the CASE to identifier = identifier.
        // That keeps every row whose identifier is not null.
        if (identifier == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindBlob(_argIndex, convertUUIDToByte(identifier))
        }
        _argIndex = 5
        if (identifier == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindBlob(_argIndex, convertUUIDToByte(identifier))
        }
        _argIndex = 6
        val _tmp_1: Int = if (sortByActivity) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 7
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 8
        _stmt.bindLong(_argIndex, limit.toLong())
        // Columns are found by name because the query uses SELECT *. A missing column throws here,
        // before any row is read.
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfInboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt,
            "inboundHighWatermarkEntryId")
        val _columnIndexOfOutboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt,
            "outboundHighWatermarkEntryId")
        val _columnIndexOfLastActivityTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "lastActivityTimestamp")
        val _columnIndexOfPreChatSubmissionTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "preChatSubmissionTimestamp")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsEnabled")
        val _columnIndexOfIsRequired: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsRequired")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        // One key per conversation, mapping to a list that starts empty. The relation fetches fill
        // these lists in place, so a conversation with no related rows still gets an empty list
        // rather than a missing key.
        val _collectionParticipants: ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>> = ArrayMap()
        val _collectionPreChatFields: ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>> = ArrayMap()
        // Keyed by entry id with a null placeholder. After the fetch, an id with no matching entry
        // stays null.
        val _collectionInboundEntries: ArrayMap<String, DatabaseConversationEntryWithRelated?> = ArrayMap()
        val _collectionOutboundEntries: ArrayMap<String, DatabaseConversationEntryWithRelated?> = ArrayMap()
        val _collectionActiveParticipants: ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>> = ArrayMap()
        // Typing entries are keyed by lastActivityTimestamp, not by conversation. Two
        // conversations with the same timestamp share one slot.
        val _collectionTypingEntries: LongSparseArray<DatabaseConversationEntryWithRelated?> = LongSparseArray()
        val _collectionUserTypingEntry: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap()
        val _collectionConversationEntries: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap()
        // First pass: only gathers the keys for every related lookup, so each relation is loaded
        // in a batch instead of once per row.
        while (_stmt.step()) {
          // Raw byte arrays compare by identity. The wrapper compares by content, so the same
          // identifier read twice lands on one key.
          val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionParticipants.containsKey(_tmpKey)) {
            _collectionParticipants.put(_tmpKey, mutableListOf())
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
          // A conversation without a high-watermark id adds no key and gets a null entry later.
          if (_tmpKey_2 != null) {
            _collectionInboundEntries.put(_tmpKey_2, null)
          }
          val _tmpKey_3: String?
          if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
          }
          if (_tmpKey_3 != null) {
            _collectionOutboundEntries.put(_tmpKey_3, null)
          }
          val _tmpKey_4: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
            _collectionActiveParticipants.put(_tmpKey_4, mutableListOf())
          }
          val _tmpKey_5: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
          _collectionTypingEntries.put(_tmpKey_5, null)
          val _tmpKey_6: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionUserTypingEntry.containsKey(_tmpKey_6)) {
            _collectionUserTypingEntry.put(_tmpKey_6, mutableListOf())
          }
          val _tmpKey_7: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionConversationEntries.containsKey(_tmpKey_7)) {
            _collectionConversationEntries.put(_tmpKey_7, mutableListOf())
          }
        }
        // Rewinds the statement so the second step() loop runs the query again. The bound
        // parameters stay in place.
        _stmt.reset()
        // All relation maps must be filled before the second pass, which only reads from them.
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_connection,
            _collectionParticipants)
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_connection,
            _collectionPreChatFields)
        // The same fetch serves inbound and outbound ids. The two maps are kept apart so each
        // conversation gets back its own watermark entry.
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection,
            _collectionInboundEntries)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection,
            _collectionOutboundEntries)
        __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection,
            _collectionActiveParticipants)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection,
            _collectionTypingEntries)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_connection,
            _collectionUserTypingEntry)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(_connection,
            _collectionConversationEntries)
        val _result: MutableList<DatabaseConversationWithRelated> = mutableListOf()
        // Second pass: builds one result per row, in the same order as the query.
        while (_stmt.step()) {
          val _tmpIdentifier: UUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfIdentifier))
          val _tmpDeveloperName: String = _stmt.getText(_columnIndexOfDeveloperName)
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
          // The embedded terms object is null only when all five of its columns are null. If any
          // one is set, the object is built.
          val _tmpEmbedded: DatabaseTermsAndConditions?
          if (_stmt.isNull(_columnIndexOfIsEnabled) && _stmt.isNull(_columnIndexOfIsRequired) &&
              _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfIsChecked) &&
              _stmt.isNull(_columnIndexOfErrorType)) {
            _tmpEmbedded = null
          } else {
            val _tmpIsEnabled: Boolean
            val _tmp_1: Int
            // This is read without a null check, so a null here becomes 0 and then false. The same
            // holds for isChecked.
            _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
            _tmpIsEnabled = _tmp_1 != 0
            val _tmpIsRequired: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfIsRequired)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfIsRequired).toInt()
            }
            // isRequired keeps a null column as null instead of turning it into false.
            _tmpIsRequired = _tmp_2?.let { it != 0 }
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel)
            }
            val _tmpIsChecked: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
            _tmpIsChecked = _tmp_3 != 0
            val _tmpErrorType: PreChatErrorType
            _tmpErrorType = PreChatErrorTypeConverter.stringToStatus(_stmt.getText(_columnIndexOfErrorType))
            _tmpEmbedded = DatabaseTermsAndConditions(_tmpIsEnabled,_tmpIsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType)
          }
          val _tmpDatabaseConversation: DatabaseConversation = DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpPreChatSubmissionTimestamp,_tmpEmbedded)
          val _tmpParticipantsCollection: MutableList<DatabaseParticipantWithRelated>
          val _tmpKey_8: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          // getValue throws on a missing key. The first pass put every row's identifier here, and
          // the same rows come back inside the transaction.
          _tmpParticipantsCollection = _collectionParticipants.getValue(_tmpKey_8)
          val _tmpPreChatFieldsCollection: MutableList<DatabasePreChatFieldWithChoiceList>
          val _tmpKey_9: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpPreChatFieldsCollection = _collectionPreChatFields.getValue(_tmpKey_9)
          val _tmpLastInboundConversationEntryCollection: DatabaseConversationEntryWithRelated?
          val _tmpKey_10: String?
          if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
            _tmpKey_10 = null
          } else {
            _tmpKey_10 = _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
          }
          val tmpResult: DatabaseConversationEntryWithRelated?
          if (_tmpKey_10 != null) {
            run {
              // If the fetch found no entry for this id, the placeholder null is returned.
              val _result: DatabaseConversationEntryWithRelated? = _collectionInboundEntries.get(_tmpKey_10)
              tmpResult = _result
            }
          } else {
            tmpResult = null
          }
          _tmpLastInboundConversationEntryCollection = tmpResult
          val _tmpLastOutboundConversationEntryCollection: DatabaseConversationEntryWithRelated?
          val _tmpKey_11: String?
          if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
            _tmpKey_11 = null
          } else {
            _tmpKey_11 = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
          }
          val tmpResult_1: DatabaseConversationEntryWithRelated?
          if (_tmpKey_11 != null) {
            run {
              val _result_1: DatabaseConversationEntryWithRelated? = _collectionOutboundEntries.get(_tmpKey_11)
              tmpResult_1 = _result_1
            }
          } else {
            tmpResult_1 = null
          }
          _tmpLastOutboundConversationEntryCollection = tmpResult_1
          val _tmpActiveParticipantsCollection: MutableList<DatabaseActiveParticipant>
          val _tmpKey_12: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpActiveParticipantsCollection = _collectionActiveParticipants.getValue(_tmpKey_12)
          val _tmpLastTypingIndicatorCollection: DatabaseConversationEntryWithRelated?
          val _tmpKey_13: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
          run {
            val _result_2: DatabaseConversationEntryWithRelated? = _collectionTypingEntries.get(_tmpKey_13)
            _tmpLastTypingIndicatorCollection = _result_2
          }
          val _tmpConversationEntryTypingCollection: MutableList<DatabaseConversationEntryWithRelated>
          val _tmpKey_14: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpConversationEntryTypingCollection = _collectionUserTypingEntry.getValue(_tmpKey_14)
          val _tmpConversationEntriesCollection: MutableList<DatabaseConversationEntryWithRelated>
          val _tmpKey_15: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpConversationEntriesCollection = _collectionConversationEntries.getValue(_tmpKey_15)
          val _item: DatabaseConversationWithRelated = DatabaseConversationWithRelated(_tmpDatabaseConversation,_tmpParticipantsCollection,_tmpPreChatFieldsCollection,_tmpLastInboundConversationEntryCollection,_tmpLastOutboundConversationEntryCollection,_tmpActiveParticipantsCollection,_tmpLastTypingIndicatorCollection,_tmpConversationEntryTypingCollection,_tmpConversationEntriesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if a bind, a column lookup or a relation fetch throws.
        _stmt.close()
      }
    }
  }

}
