package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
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
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import java.util.UUID
import kotlin.reflect.KClass

public class ConversationDao_Impl(
  __db: RoomDatabase,
) : ConversationDao() {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<DatabaseConversation>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseConversation>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseConversation>

  private val inboundHighWatermarkUpdateAdapter: EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>

  private val outboundHighWatermarkUpdateAdapter: EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>

  /**
   * The adapters are created once per DAO and reused by every call.
   */
  init {
    this.db = __db
    this.insertAdapter = DatabaseConversationInsertAdapter()
    this.deleteAdapter = DatabaseConversationDeleteAdapter()
    this.updateAdapter = DatabaseConversationUpdateAdapter()
    this.inboundHighWatermarkUpdateAdapter = InboundHighWatermarkUpdateAdapter()
    this.outboundHighWatermarkUpdateAdapter = OutboundHighWatermarkUpdateAdapter()
  }

  /**
   * Writes run in a transaction that is not read-only. The returned value is whatever row id the
   * insert adapter reports.
   */
  public override suspend fun insert(conversation: DatabaseConversation): Long = performSuspending(db, false, true) { _connection ->
    val _result: Long = insertAdapter.insertAndReturnId(_connection, conversation)
    _result
  }

  /**
   * All conversations in the list are inserted within one transaction, and the ids come back in
   * the order of the list.
   */
  public override suspend fun insert(conversation: List<DatabaseConversation>): List<Long> = performSuspending(db, false, true) { _connection ->
    val _result: List<Long> = insertAdapter.insertAndReturnIdsList(_connection, conversation)
    _result
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored conversation matches.
   */
  public override suspend fun update(conversation: DatabaseConversation): Int = performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    _result += updateAdapter.handle(_connection, conversation)
    _result
  }

  /**
   * Writes through the adapter for the inbound watermark type and returns the number of rows
   * changed.
   */
  public override suspend fun updatePartial(update: ConversationInboundHighWatermarkUpdate): Int = performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    _result += inboundHighWatermarkUpdateAdapter.handle(_connection, update)
    _result
  }

  /**
   * Writes through the adapter for the outboundbound watermark type and returns the number of rows
   * changed.
   */
  public override suspend fun updatePartial(update: ConversationOutboundHighWatermarkUpdate): Int = performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    _result += outboundHighWatermarkUpdateAdapter.handle(_connection, update)
    _result
  }

  public override suspend fun read(identifier: UUID): DatabaseConversationWithRelated? {
    val _sql: String = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1"
    // The query runs read-only inside a transaction, so the conversation row and its related rows
    // are read from the same state.
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameter indexes start at 1. The identifier is bound as bytes to match how it is
        // stored.
        _stmt.bindBlob(_argIndex, convertUUIDToByte(identifier))
        // This throws if the column is missing from the result. The finally block still closes the
        // statement in that case.
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfInboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "inboundHighWatermarkEntryId")
        val _columnIndexOfOutboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "outboundHighWatermarkEntryId")
        val _columnIndexOfLastActivityTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastActivityTimestamp")
        val _columnIndexOfPreChatSubmissionTimestamp: Int = getColumnIndexOrThrow(_stmt, "preChatSubmissionTimestamp")
        val _columnIndexOfIsTermsAndConditionsEnabled: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsEnabled")
        val _columnIndexOfIsTermsAndConditionsRequired: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsRequired")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
        val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
        val _collectionParticipants: ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>>()
        val _collectionPlusOperand: ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>> = ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>>()
        val _collectionReferencePlusOperand: ArrayMap<String, DatabaseConversationEntryWithRelated?> = ArrayMap<String, DatabaseConversationEntryWithRelated?>()
        val _collectionReferencePlusOperand_1: ArrayMap<String, DatabaseConversationEntryWithRelated?> = ArrayMap<String, DatabaseConversationEntryWithRelated?>()
        val _collectionReferencePlusOperand_2: ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>>()
        val _collectionReferencePlusOperand_3: LongSparseArray<DatabaseConversationEntryWithRelated?> = LongSparseArray<DatabaseConversationEntryWithRelated?>()
        val _collectionReferencePlusOperand_4: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>()
        val _collectionReferencePlusOperand_5: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>()
        // First pass collects the relation keys so the related rows can be fetched in bulk.
        while (_stmt.step()) {
          // UUIDs are stored as blobs. Kotlin arrays compare by identity, so each raw byte array
          // is wrapped so that equal identifiers match as map keys.
          val _key: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionParticipants.containsKey(_key)) {
            _collectionParticipants.put(_key, mutableListOf())
          }
          val _key_1: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionPlusOperand.containsKey(_key_1)) {
            _collectionPlusOperand.put(_key_1, mutableListOf())
          }
          val _key_2: String?
          if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
            _key_2 = null
          } else {
            _key_2 = _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
          }
          if (_key_2 != null) {
            // Null ids are not added to the map, so the fetch is never asked to look up a null
            // key.
            _collectionReferencePlusOperand.put(_key_2, null)
          }
          val _key_3: String?
          if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
            _key_3 = null
          } else {
            _key_3 = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
          }
          if (_key_3 != null) {
            _collectionReferencePlusOperand_1.put(_key_3, null)
          }
          val _key_4: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionReferencePlusOperand_2.containsKey(_key_4)) {
            _collectionReferencePlusOperand_2.put(_key_4, mutableListOf())
          }
          val _key_5: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
          // Every key is added with a null placeholder. The fetch below replaces it only when a
          // matching entry exists, so a timestamp with no entry leaves null.
          _collectionReferencePlusOperand_3.put(_key_5, null)
          val _key_6: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionReferencePlusOperand_4.containsKey(_key_6)) {
            _collectionReferencePlusOperand_4.put(_key_6, mutableListOf())
          }
          val _key_7: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          if (!_collectionReferencePlusOperand_5.containsKey(_key_7)) {
            _collectionReferencePlusOperand_5.put(_key_7, mutableListOf())
          }
        }
        // Rewinds the statement so the same row can be stepped again after the relation fetches.
        // The bound identifier stays in place, so the query runs again without rebinding.
        _stmt.reset()
        // Each relation is loaded by one query per map over all the collected keys, instead of one
        // query per row. This must happen before the second step reads the maps.
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_connection, _collectionParticipants)
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_connection, _collectionPlusOperand)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _collectionReferencePlusOperand)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _collectionReferencePlusOperand_1)
        __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection, _collectionReferencePlusOperand_2)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection, _collectionReferencePlusOperand_3)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_connection, _collectionReferencePlusOperand_4)
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(_connection, _collectionReferencePlusOperand_5)
        val _result: DatabaseConversationWithRelated?
        if (_stmt.step()) {
          val _tmpConversation: DatabaseConversation
          val _tmpIdentifier: UUID
          _tmpIdentifier = convertByteToUUID(_stmt.getBlob(_columnIndexOfIdentifier))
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
          val _tmp: Boolean
          val _tmpIsTermsAndConditionsRequired: Int?
          if (_stmt.isNull(_columnIndexOfIsTermsAndConditionsEnabled) && _stmt.isNull(_columnIndexOfIsTermsAndConditionsRequired) && _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfIsChecked) && _stmt.isNull(_columnIndexOfErrorType)) {
            _tmpTermsAndConditions = null
          } else {
            // Booleans are stored as integers, and any non-zero value reads as true. For example,
            // a stored 1 gives true and a stored 0 gives false.
            _tmp = _stmt.getLong(_columnIndexOfIsTermsAndConditionsEnabled).toInt() != 0
            if (_stmt.isNull(_columnIndexOfIsTermsAndConditionsRequired)) {
              _tmpIsTermsAndConditionsRequired = null
            } else {
              _tmpIsTermsAndConditionsRequired = _stmt.getLong(_columnIndexOfIsTermsAndConditionsRequired).toInt()
            }
            val _tmp_1: Boolean?
            if (_tmpIsTermsAndConditionsRequired == null) {
              _tmp_1 = null
            } else {
              _tmp_1 = _tmpIsTermsAndConditionsRequired != 0
            }
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfLabel)
            }
            val _tmp_2: Boolean
            _tmp_2 = _stmt.getLong(_columnIndexOfIsChecked).toInt() != 0
            val _tmpErrorType: PreChatErrorType
            // The error type is stored as text and turned back into the enum by the converter.
            _tmpErrorType = PreChatErrorTypeConverter.stringToStatus(_stmt.getText(_columnIndexOfErrorType))
            _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmp, _tmp_1, _tmpLabel, _tmp_2, _tmpErrorType)
          }
          _tmpConversation = DatabaseConversation(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpPreChatSubmissionTimestamp,_tmpTermsAndConditions)
          val _tmpParticipantsCollection: MutableList<DatabaseParticipantWithRelated>
          val _key_8: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          // getValue throws if the key is absent. Here the key is present because the first pass
          // put an entry for every identifier the query returned.
          _tmpParticipantsCollection = _collectionParticipants.getValue(_key_8)
          val _tmpParsedPreChatFieldsCollection: MutableList<DatabasePreChatFieldWithChoiceList>
          val _key_9: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpParsedPreChatFieldsCollection = _collectionPlusOperand.getValue(_key_9)
          val _tmpInboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
          }
          // A conversation with no inbound watermark id skips the lookup and gets no entry.
          if (_tmpKey != null) {
            _tmpInboundHighWatermarkEntry = _collectionReferencePlusOperand.get(_tmpKey)
          } else {
            _tmpInboundHighWatermarkEntry = null
          }
          val _tmpOutboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?
          val _tmpKey_1: String?
          if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
          }
          if (_tmpKey_1 != null) {
            _tmpOutboundHighWatermarkEntry = _collectionReferencePlusOperand_1.get(_tmpKey_1)
          } else {
            _tmpOutboundHighWatermarkEntry = null
          }
          val _tmpParsedActiveParticipantsCollection: MutableList<DatabaseActiveParticipant>
          val _key_10: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpParsedActiveParticipantsCollection = _collectionReferencePlusOperand_2.getValue(_key_10)
          val _tmpLastActivityEntry: DatabaseConversationEntryWithRelated?
          _tmpLastActivityEntry = _collectionReferencePlusOperand_3.get(_stmt.getLong(_columnIndexOfLastActivityTimestamp))
          val _tmpEntriesCollection: MutableList<DatabaseConversationEntryWithRelated>
          val _key_11: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpEntriesCollection = _collectionReferencePlusOperand_4.getValue(_key_11)
          val _tmpEntriesWithMissingIdCollection: MutableList<DatabaseConversationEntryWithRelated>
          val _key_12: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
          _tmpEntriesWithMissingIdCollection = _collectionReferencePlusOperand_5.getValue(_key_12)
          _result = DatabaseConversationWithRelated(_tmpConversation,_tmpParticipantsCollection,_tmpParsedPreChatFieldsCollection,_tmpInboundHighWatermarkEntry,_tmpOutboundHighWatermarkEntry,_tmpParsedActiveParticipantsCollection,_tmpLastActivityEntry,_tmpEntriesCollection,_tmpEntriesWithMissingIdCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters need to be supplied at database setup. The pre-chat error converter is called
     * directly as an object.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
