package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.ConversationEntryStatusConverter
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.converters.MapConverter
import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.converters.UrlConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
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
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextContentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.util.UUID
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow


public class ConversationDao_Impl(
  __db: RoomDatabase,
) : ConversationDao() {
  internal val db: RoomDatabase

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
    this.insertAdapter = ConversationInsertAdapter()
    this.deleteAdapter = ConversationDeleteAdapter()
    this.updateAdapter = ConversationUpdateAdapter()
    this.inboundHighWatermarkUpdateAdapter = ConversationInboundHighWatermarkUpdateAdapter()
    this.outboundHighWatermarkUpdateAdapter = ConversationOutboundHighWatermarkUpdateAdapter()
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
    return performSuspending(db, true, true) { _connection ->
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


  /**
   * Runs the ConversationDao queries against the given RoomDatabase. Each query prepares its own
   * statement and closes it in a finally block, so it is released even when reading a row throws.
   */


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
        return createFlow(db, true, arrayOf(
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
            Int = performSuspending(db, false, true) { _connection ->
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
            _map: ArrayMap<ByteArrayWrapper, ArrayList<DatabaseChoiceListValue>>) {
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

  // Loads related rows (pre-chat fields, participants, attachments, option items and items with
  // interactions) for a batch of parent keys.
  /**
   * Fills each list in _map, keyed by the conversationId blob, with pre-chat fields and their
   * choice values. Rows whose key is not in _map are skipped, and keys with no rows keep the list
   * they came with.
   */
  private fun __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_connection: SQLiteConnection, _map: ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>>) {
    val _mapIndex: Set<ByteArrayWrapper> = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    // Under SQLite's classic default, a statement may bind at most 999 parameters. Larger maps are
    // split, and this method runs once for each chunk of at most 999 keys.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display` FROM `DatabasePreChatField` WHERE `conversationId` IN (")
    val _inputSize: Int = _mapIndex.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholders are numbered from 1 and bound in key-set order, one per key, so the count
    // matches _inputSize.
    for (_item: ByteArrayWrapper in _mapIndex) {
      _stmt.bindBlob(_argIndex, _item.array)
      _argIndex++
    }
    try {
      // If the key column is absent, the method returns with the lists untouched. The finally
      // block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "conversationId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Blob keys are wrapped so that equal byte contents land on the same entry, which raw arrays
      // used as keys would not do.
      val _tmpRelationMap: ArrayMap<ByteArrayWrapper, ArrayList<DatabaseChoiceListValue>> = ArrayMap<ByteArrayWrapper, ArrayList<DatabaseChoiceListValue>>()
      // The first pass only gathers the distinct column-8 values. That lets all choice values load
      // in one batch before any field is built.
      while (_stmt.step()) {
        val _item_1: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(8))
        if (!_tmpRelationMap.containsKey(_item_1)) {
          _tmpRelationMap.put(_item_1, ArrayList())
        }
      }
      // Rewinds to the first row. The bound arguments stay in place, so the second pass steps over
      // the same rows.
      _stmt.reset()
      __fetchRelationshipDatabaseChoiceListValueAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabaseChoiceListValue(_connection, _tmpRelationMap)
      while (_stmt.step()) {
        val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_itemKeyIndex))
        val _tmpRelation: MutableList<DatabasePreChatFieldWithChoiceList>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          // Columns 3 and 7 hold booleans as integers, and any nonzero value reads as true. Column
          // 9 may be null.
          val _item_2 = DatabasePreChatField(_stmt.getText(0),_stmt.getLong(1).toInt(),PreChatLabels(_stmt.getText(10)),__PreChatFieldType_stringToEnum(_stmt.getText(2)),_stmt.getLong(3).toInt() != 0,_stmt.getLong(4).toInt(),_stmt.getText(5),__PreChatErrorType_stringToEnum(_stmt.getText(6)),_stmt.getLong(7).toInt() != 0,convertByteToUUID(_stmt.getBlob(8)),if (_stmt.isNull(9)) null else _stmt.getText(9))
          // getValue throws on a missing key, but the first pass already put every column-8 value
          // into _tmpRelationMap.
          val _tmpChoicesList: MutableList<DatabaseChoiceListValue> = _tmpRelationMap.getValue(ByteArrayWrapper(_stmt.getBlob(8)))
          _tmpRelation.add(DatabasePreChatFieldWithChoiceList(_item_2,_tmpChoicesList))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued relation: each matching row replaces the participant stored for its entryId.
   * When several rows share an entryId, the last one stepped wins. Keys with no row keep their
   * prior value.
   */
  internal fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseParticipant?>) {
    val _mapIndex: Set<String> = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // This map holds one value per key, unlike the list-valued maps, which pass true.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (")
    val _inputSize: Int = _mapIndex.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String
        // Column 6 is the junction's entryId, the last selected column, and it is the key being
        // matched.
        _tmpKey = _stmt.getText(6)
        if (_map.containsKey(_tmpKey)) {
          // isLocal is stored as an integer, and any nonzero value reads as true.
          _map.put(_tmpKey, DatabaseParticipant(_stmt.getText(0),_stmt.getLong(1).toInt() != 0,if (_stmt.isNull(2)) null else _stmt.getText(2),if (_stmt.isNull(3)) null else _stmt.getText(3),if (_stmt.isNull(4)) null else _stmt.getText(4),_stmt.getText(5)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Follows the same replace-on-match rule as participants: one attachment is kept per
   * parentEntryId, and the last row wins.
   */
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseAttachment?>) {
    val _mapIndex: Set<String> = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _mapIndex.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfMimeType: Int = 2
      val _cursorIndexOfUrl: Int = 3
      val _cursorIndexOfParentEntryId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, DatabaseAttachment(_stmt.getText(_cursorIndexOfId),_stmt.getText(_cursorIndexOfName),_stmt.getText(_cursorIndexOfMimeType),if (_stmt.isNull(_cursorIndexOfUrl)) null else _stmt.getText(_cursorIndexOfUrl),_stmt.getText(_cursorIndexOfParentEntryId)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every option row whose parentId is a key. There is no ORDER BY, so list order is
   * whatever order SQLite returns.
   */
  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseOptionItem>>) {
    val _mapIndex: Set<String> = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (")
    val _inputSize: Int = _mapIndex.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfOptionId: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfType: Int = 2
      val _cursorIndexOfSortId: Int = 3
      val _cursorIndexOfOptionValue: Int = 4
      val _cursorIndexOfParentId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(DatabaseOptionItem(_stmt.getText(_cursorIndexOfOptionId),if (_stmt.isNull(_cursorIndexOfTitle)) null else _stmt.getText(_cursorIndexOfTitle),FormatTypeConverter.stringToType(_stmt.getText(_cursorIndexOfType)),_stmt.getLong(_cursorIndexOfSortId).toInt(),if (_stmt.isNull(_cursorIndexOfOptionValue)) null else _stmt.getText(_cursorIndexOfOptionValue),_stmt.getText(_cursorIndexOfParentId)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Options are reached through the DatabaseChoicesResponse junction, so one option can be
   * appended to several entries' lists.
   */
  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseOptionItem>>) {
    val _mapIndex: Set<String> = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (")
    val _inputSize: Int = _mapIndex.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(6)
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(DatabaseOptionItem(_stmt.getText(0),if (_stmt.isNull(1)) null else _stmt.getText(1),FormatTypeConverter.stringToType(_stmt.getText(2)),_stmt.getLong(3).toInt(),if (_stmt.isNull(4)) null else _stmt.getText(4),_stmt.getText(5)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed by the Long itemId. LongSparseArray keeps keys unboxed, and keyAt walks them by index
   * for binding.
   */
  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<DatabaseOptionItem>>) {
    if (_map.isEmpty()) {
      return
    }
    // Uses the same 999-parameter split as the other fetches, using the sparse-array helper.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2(_connection, _tmpMap)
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
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: Long
        // Column 6 is the junction's itemId, read as a Long to match the map keys.
        _tmpKey = _stmt.getLong(6)
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(DatabaseOptionItem(_stmt.getText(0),if (_stmt.isNull(1)) null else _stmt.getText(1),FormatTypeConverter.stringToType(_stmt.getText(2)),_stmt.getLong(3).toInt(),if (_stmt.isNull(4)) null else _stmt.getText(4),_stmt.getText(5)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds each item together with its option list. Like the pre-chat fetch, it steps the result
   * twice around a nested batch fetch.
   */
  private fun __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>>) {
    val _mapIndex: Set<String> = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _mapIndex.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfParentEntryId: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfSubTitle: Int = 2
      val _cursorIndexOfImageId: Int = 3
      val _cursorIndexOfItemId: Int = 4
      val _tmpRelationMap: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray<MutableList<DatabaseOptionItem>>()
      while (_stmt.step()) {
        val _key: Long
        _key = _stmt.getLong(_cursorIndexOfItemId)
        // Stores distinct itemIds only, so all rows with the same itemId share one list.
        if (_tmpRelationMap.containsKey(_key) == false) {
          _tmpRelationMap.put(_key, ArrayList())
        }
      }
      // Rewinds with bindings kept, so the second pass revisits the rows whose itemIds were just
      // collected.
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_2(_connection, _tmpRelationMap)
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseItemWithInteractionsWithRelated>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpItems: DatabaseItemWithInteractions
          _tmpItems = DatabaseItemWithInteractions(_stmt.getText(_cursorIndexOfParentEntryId),_stmt.getText(_cursorIndexOfTitle),if (_stmt.isNull(_cursorIndexOfSubTitle)) null else _stmt.getText(_cursorIndexOfSubTitle),_stmt.getText(_cursorIndexOfImageId),_stmt.getLong(_cursorIndexOfItemId))
          // Every itemId read here was added in the first pass, so the lookup is expected to find
          // a list. The error still guards against a null.
          val _tmpOptionItemsCollection: MutableList<DatabaseOptionItem>? = _tmpRelationMap[_stmt.getLong(_cursorIndexOfItemId)]
          if (_tmpOptionItemsCollection == null) {
            error("Required value was null.")
          }
          _tmpRelation.add(DatabaseItemWithInteractionsWithRelated(_tmpItems,_tmpOptionItemsCollection))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * List-valued counterpart of the single attachment fetch: every matching attachment is appended
   * instead of replacing the previous one.
   */
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DatabaseAttachment>>) {
    val _mapIndex: Set<String> = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _mapIndex.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfMimeType: Int = 2
      val _cursorIndexOfUrl: Int = 3
      val _cursorIndexOfParentEntryId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseAttachment>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(DatabaseAttachment(_stmt.getText(_cursorIndexOfId),_stmt.getText(_cursorIndexOfName),_stmt.getText(_cursorIndexOfMimeType),if (_stmt.isNull(_cursorIndexOfUrl)) null else _stmt.getText(_cursorIndexOfUrl),_stmt.getText(_cursorIndexOfParentEntryId)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Relationship loaders for ConversationDao. Each loader takes a map whose keys are the parent ids
   * to load, queries the child table with one IN list, and writes results back into that same map.
   */

    /**
     * Fills map with each carousel keyed by parentEntryId, together with its item list and
     * attachment list. Values already present are replaced only for keys that have a carousel row.
     */
    private fun __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(
        connection: SQLiteConnection,
        map: ArrayMap<String, DatabaseCarouselWithRelated?>,
    ) {
        // An empty key set means no query runs and map is left unchanged.
        val _collectionparentEntryId: MutableSet<String> = map.keys
        if (_collectionparentEntryId.isEmpty()) {
            return
        }
        // Above 999 keys the IN list would exceed SQLite's long-standing default limit of 999
        // bound parameters. The map is split into smaller maps and this method runs once per
        // chunk; false marks each value as a single object.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { tmpMap ->
                __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _collectionparentEntryId.size
        // Adds one placeholder per key, e.g. three keys give "?,?,?".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        // Bind indexes are 1-based, while result columns below are read 0-based.
        var _argIndex: Int = 1
        for (_item: String in _collectionparentEntryId) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfCarouselParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
            // Without this column the method returns early and leaves every value in map as the
            // caller supplied it; the finally block still closes the statement.
            if (_columnIndexOfCarouselParentEntryId == -1) {
                return
            }
            val _tmpArrayMap_carouselItems: ArrayMap<String, ArrayList<DatabaseItemWithInteractionsWithRelated>> =
                ArrayMap()
            val _tmpArrayMap_attachments: ArrayMap<String, ArrayList<DatabaseAttachment>> =
                ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(0)
                if (!_tmpArrayMap_carouselItems.containsKey(_tmpKey)) {
                    _tmpArrayMap_carouselItems.put(_tmpKey, ArrayList())
                }
                val _tmpKey_1: String = _stmt.getText(0)
                if (!_tmpArrayMap_attachments.containsKey(_tmpKey_1)) {
                    _tmpArrayMap_attachments.put(_tmpKey_1, ArrayList())
                }
            }
            // Rewinds the cursor to the first row so the same bound query can be read a second
            // time; SQLite keeps the bindings across a reset. The first pass only gathers keys.
            // Both child maps must be filled before the second pass builds items from them.
            _stmt.reset()
            __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(connection,
                _tmpArrayMap_carouselItems)
            __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(connection,
                _tmpArrayMap_attachments)
            while (_stmt.step()) {
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfCarouselParentEntryId)
                if (map.containsKey(_tmpKey_2)) {
                    val _item_1: DatabaseCarouselWithRelated = DatabaseCarouselWithRelated(DatabaseCarousel(
                        _stmt.getText(0)),
                        _tmpArrayMap_carouselItems.getValue(_stmt.getText(0)),
                        _tmpArrayMap_attachments.getValue(_stmt.getText(0)))
					// Replaces the value the caller stored under this key. If several rows share a
					// parentEntryId, the last row read wins.
					map.put(_tmpKey_2, _item_1)
                }
            }
        } finally {
            // Runs on every path inside the try, including the early return and a throw from an
            // enum or type converter.
            _stmt.close()
        }
    }

    /**
     * Fills map with the rich link stored for each parentEntryId key. Keys with no row keep their
     * existing value.
     */
    private fun __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(
        connection: SQLiteConnection,
        map: ArrayMap<String, DatabaseRichLink?>,
    ) {
        val _collectionparentEntryId: MutableSet<String> = map.keys
        if (_collectionparentEntryId.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { tmpMap ->
                __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _collectionparentEntryId.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _collectionparentEntryId) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfRichLinkParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_columnIndexOfRichLinkParentEntryId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfRichLinkParentEntryId)
                if (map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseRichLink = DatabaseRichLink(_stmt.getText(0),
                        _stmt.getText(1),
                        _stmt.getText(2),
                        _stmt.getText(3),
                        _stmt.getText(4),
                        if (_stmt.isNull(5)) null else _stmt.getText(5),
                        _stmt.getText(6),
                        _stmt.getText(7))
					map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills map with the web view stored for each parentEntryId key. The url columns go through
     * UrlConverter and the query and path params through MapConverter.
     */
    private fun __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(
        connection: SQLiteConnection,
        map: ArrayMap<String, DatabaseWebView?>,
    ) {
        val _collectionparentEntryId: MutableSet<String> = map.keys
        if (_collectionparentEntryId.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { tmpMap ->
                __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _collectionparentEntryId.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _collectionparentEntryId) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfWebViewParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_columnIndexOfWebViewParentEntryId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfWebViewParentEntryId)
                if (map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseWebView = DatabaseWebView(_stmt.getText(0),
                        _stmt.getText(1),
                        UrlConverter.stringToAndroidUri(if (_stmt.isNull(2)) null else _stmt.getText(2)),
                        MapConverter.stringToMap(_stmt.getText(3)),
                        MapConverter.stringToMap(_stmt.getText(4)),
                        _stmt.getText(5),
                        UrlConverter.stringToAndroidUri(if (_stmt.isNull(6)) null else _stmt.getText(6)))
					map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends option items to the list held under each section id, joining through
     * DatabaseFormOptionItemCrossRef on parentId. The lists must already exist in map; rows for
     * absent keys are dropped.
     */
    private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3(
        connection: SQLiteConnection,
        map: LongSparseArray<ArrayList<DatabaseOptionItem>>,
    ) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            // Chunked like the single-object loaders, but true marks each value as a list, so rows
            // from a chunk are added to the caller's lists.
            recursiveFetchLongSparseArray(map, true) { tmpMap ->
                __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3(connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        val _limit: Int = map.size()
        for (_i: Int in 0 until _limit) {
            _stmt.bindLong(_argIndex, map.keyAt(_i))
            _argIndex++
        }
        try {
            while (_stmt.step()) {
                // Column 6 is the junction's parentSectionId, the key that was requested. Rows
                // whose key has no list in map are skipped.
                val _tmpKey: Long = _stmt.getLong(6)
                val _tmpRelation: ArrayList<DatabaseOptionItem>? = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DatabaseOptionItem = DatabaseOptionItem(_stmt.getText(0),
                        if (_stmt.isNull(1)) null else _stmt.getText(1),
                        FormatTypeConverter.stringToType(_stmt.getText(2)),
                        _stmt.getLong(3).toInt(),
                        if (_stmt.isNull(4)) null else _stmt.getText(4),
                        _stmt.getText(5))
					_tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Matches stored text to InputType by exact, case-sensitive name. Any other value throws
     * IllegalArgumentException, which fails the whole fetch, not just one row.
     */
    private fun __InputType_stringToEnum(_value: String): Input.InputType = when (_value) {
        "TextInput" -> InputType.TextInput
        "SelectInput" -> InputType.SelectInput
        "DatePickerInput" -> InputType.DatePickerInput
        "OptionPickerInput" -> InputType.OptionPickerInput
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Fills map with each select input keyed by parentSectionId, together with the options of that
     * section.
     */
    private fun __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(
        connection: SQLiteConnection,
        map: LongSparseArray<DatabaseSelectInputWithRelated?>,
    ) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false) { tmpMap ->
                __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        val _limit: Int = map.size()
        for (_i: Int in 0 until _limit) {
            _stmt.bindLong(_argIndex, map.keyAt(_i))
            _argIndex++
        }
        try {
            val _columnIndexOfDatabaseSelectInputparentSectionId: Int = getColumnIndex(_stmt,
                "parentSectionId")
            if (_columnIndexOfDatabaseSelectInputparentSectionId == -1) {
                return
            }
            val _tmpArrayMap_options: LongSparseArray<ArrayList<DatabaseOptionItem>> =
                LongSparseArray()
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(0)
                if (!_tmpArrayMap_options.containsKey(_tmpKey)) {
                    _tmpArrayMap_options.put(_tmpKey, ArrayList())
                }
            }
            _stmt.reset()
            // Options are keyed by the input's parentSectionId, not its id. Every select input in
            // one section therefore receives the same list instance of options.
            __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_3(connection,
                _tmpArrayMap_options)
            while (_stmt.step()) {
                val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfDatabaseSelectInputparentSectionId)
                if (map.containsKey(_tmpKey_1)) {
                    val _item_1: DatabaseSelectInput = DatabaseSelectInput(_stmt.getLong(0),
                        _stmt.getText(1),
                        _stmt.getText(2),
                        if (_stmt.isNull(3)) null else _stmt.getText(3),
                        if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt() != 0,
                        _stmt.getLong(5).toInt() != 0,
                        if (_stmt.isNull(6)) null else _stmt.getLong(6).toInt(),
                        __InputType_stringToEnum(_stmt.getText(7)))
                    val _tmpRelation: ArrayList<DatabaseOptionItem>? =
                        _tmpArrayMap_options[_stmt.getLong(0)]
                    // The first pass created a list for every parentSectionId in the result, so
                    // this check holds for every row read here. A missing entry would throw
                    // IllegalStateException and abort the whole load.
                    checkNotNull(_tmpRelation) {
                        "Required value was null."
                    }
                    val _item_2: DatabaseSelectInputWithRelated =
                        DatabaseSelectInputWithRelated(_item_1, _tmpRelation)
					map.put(_tmpKey_1, _item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills map with the date picker input keyed by parentSectionId. The date columns are read as
     * nullable text and passed through unchanged.
     */
    private fun __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(
        connection: SQLiteConnection,
        map: LongSparseArray<DatabaseDatePickerInput?>,
    ) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false) { tmpMap ->
                __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(connection, tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        val _limit: Int = map.size()
        for (_i: Int in 0 until _limit) {
            _stmt.bindLong(_argIndex, map.keyAt(_i))
            _argIndex++
        }
        try {
            val _columnIndexOfDatabaseDatePickerInputparentSectionId: Int = getColumnIndex(_stmt,
                "parentSectionId")
            if (_columnIndexOfDatabaseDatePickerInputparentSectionId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfDatabaseDatePickerInputparentSectionId)
                if (map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseDatePickerInput = DatabaseDatePickerInput(_stmt.getLong(0),
                        _stmt.getText(1),
                        _stmt.getText(2),
                        if (_stmt.isNull(3)) null else _stmt.getText(3),
                        if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt() != 0,
                        if (_stmt.isNull(5)) null else _stmt.getText(5),
                        if (_stmt.isNull(6)) null else _stmt.getText(6),
                        if (_stmt.isNull(7)) null else _stmt.getText(7),
                        if (_stmt.isNull(8)) null else _stmt.getText(8),
                        __InputType_stringToEnum(_stmt.getText(9)))
					map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same exact-name rule as InputType: an unknown stored value throws IllegalArgumentException.
     */
    private fun __TextInputType_stringToEnum(_value: String): TextInputType = when (_value) {
        "Singleline" -> TextInputType.Singleline
        "Multiline" -> TextInputType.Multiline
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Names must match exactly, including the all-caps "URL". An unknown value throws
     * IllegalArgumentException.
     */
    private fun __TextContentType_stringToEnum(_value: String): TextContentType = when (_value) {
        "Location" -> TextContentType.Location
        "FullStreetAddress" -> TextContentType.FullStreetAddress
        "StreetAddressLine1" -> TextContentType.StreetAddressLine1
        "StreetAddressLine2" -> TextContentType.StreetAddressLine2
        "AddressCity" -> TextContentType.AddressCity
        "AddressState" -> TextContentType.AddressState
        "Sublocality" -> TextContentType.Sublocality
        "AddressCityAndState" -> TextContentType.AddressCityAndState
        "CountryName" -> TextContentType.CountryName
        "PostalCode" -> TextContentType.PostalCode
        "CreditCardNumber" -> TextContentType.CreditCardNumber
        "EmailAddress" -> TextContentType.EmailAddress
        "Name" -> TextContentType.Name
        "NamePrefix" -> TextContentType.NamePrefix
        "GivenName" -> TextContentType.GivenName
        "MiddleName" -> TextContentType.MiddleName
        "FamilyName" -> TextContentType.FamilyName
        "NameSuffix" -> TextContentType.NameSuffix
        "Nickname" -> TextContentType.Nickname
        "JobTitle" -> TextContentType.JobTitle
        "OrganizationName" -> TextContentType.OrganizationName
        "OneTimeCode" -> TextContentType.OneTimeCode
        "Username" -> TextContentType.Username
        "Password" -> TextContentType.Password
        "NewPassword" -> TextContentType.NewPassword
        "TelephoneNumber" -> TextContentType.TelephoneNumber
        "URL" -> TextContentType.URL
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

  // Private helpers that load relations for conversation entries and turn stored strings
  // back into enum values.


  /**
   * Stored names must match the enum names exactly, including case. Any other string, such as
   * "phonepad", throws IllegalArgumentException and fails the whole load.
   */
  private fun __TextKeyboardType_stringToEnum(_value: String): Input.TextInput.TextKeyboardType = when (_value) {
    "PhonePad" -> Input.TextInput.TextKeyboardType.PhonePad
    "Default" -> Input.TextInput.TextKeyboardType.Default
    "EmailAddress" -> Input.TextInput.TextKeyboardType.EmailAddress
    "NumbersAndPunctuation" -> Input.TextInput.TextKeyboardType.NumbersAndPunctuation
    "NumberPad" -> Input.TextInput.TextKeyboardType.NumberPad
    "NamePhonePad" -> Input.TextInput.TextKeyboardType.NamePhonePad
    "URL" -> Input.TextInput.TextKeyboardType.URL
    "DecimalPad" -> Input.TextInput.TextKeyboardType.DecimalPad
    "Twitter" -> Input.TextInput.TextKeyboardType.Twitter
    "WebSearch" -> Input.TextInput.TextKeyboardType.WebSearch
    "AsciiCapable" -> Input.TextInput.TextKeyboardType.AsciiCapable
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Fills each section id in the map with its text input row, loaded in one IN query per chunk of
   * at most 999 ids. An empty map returns without touching the database.
   */
  private fun __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(connection: SQLiteConnection, _map: LongSparseArray<DatabaseInput.DatabaseTextInput?>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite accepts at most 999 bound parameters per statement by default, so larger key sets are
    // split into chunks of at most 999 and each chunk runs this same method. At exactly 999 keys,
    // one query binds all of them.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // SQLite bind positions start at 1, and each key gets the next position in iteration order.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column cannot be found, nothing is filled in. Map values stay null, or lists
      // stay empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfParentSectionId: Int = 0
      val _cursorIndexOfId: Int = 1
      val _cursorIndexOfLabel: Int = 2
      val _cursorIndexOfHintText: Int = 3
      val _cursorIndexOfRequired: Int = 4
      val _cursorIndexOfTextInputType: Int = 5
      val _cursorIndexOfPlaceholder: Int = 6
      val _cursorIndexOfPrefixText: Int = 7
      val _cursorIndexOfMaximumCharacterCount: Int = 8
      val _cursorIndexOfTextContentType: Int = 9
      val _cursorIndexOfKeyboardType: Int = 10
      val _cursorIndexOfInputType: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose key was not requested are skipped. A requested key with no matching row keeps
        // its null value.
        if (_map.containsKey(_tmpKey)) {
          val _tmpParentSectionId: Long
          _tmpParentSectionId = _stmt.getLong(_cursorIndexOfParentSectionId)
          val _tmpId: String
          _tmpId = _stmt.getText(_cursorIndexOfId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_cursorIndexOfLabel)
          val _tmpHintText: String?
          if (_stmt.isNull(_cursorIndexOfHintText)) {
            _tmpHintText = null
          } else {
            _tmpHintText = _stmt.getText(_cursorIndexOfHintText)
          }
          val _tmpRequired: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfRequired)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfRequired).toInt()
          }
          // Booleans are stored as integers: 0 gives false, any other value gives true, and SQL
          // NULL stays null. For example, 1 gives true and 0 gives false.
          _tmpRequired = _tmp?.let { it != 0 }
          val _tmpTextInputType: Input.TextInput.TextInputType?
          if (_stmt.isNull(_cursorIndexOfTextInputType)) {
            _tmpTextInputType = null
          } else {
            _tmpTextInputType = __TextInputType_stringToEnum(_stmt.getText(_cursorIndexOfTextInputType))
          }
          val _tmpPlaceholder: String?
          if (_stmt.isNull(_cursorIndexOfPlaceholder)) {
            _tmpPlaceholder = null
          } else {
            _tmpPlaceholder = _stmt.getText(_cursorIndexOfPlaceholder)
          }
          val _tmpPrefixText: String?
          if (_stmt.isNull(_cursorIndexOfPrefixText)) {
            _tmpPrefixText = null
          } else {
            _tmpPrefixText = _stmt.getText(_cursorIndexOfPrefixText)
          }
          val _tmpMaximumCharacterCount: Int?
          if (_stmt.isNull(_cursorIndexOfMaximumCharacterCount)) {
            _tmpMaximumCharacterCount = null
          } else {
            // toInt() keeps only the low 32 bits of the stored Long. For example, 4294967297
            // becomes 1.
            _tmpMaximumCharacterCount = _stmt.getLong(_cursorIndexOfMaximumCharacterCount).toInt()
          }
          val _tmpTextContentType: Input.TextInput.TextContentType?
          if (_stmt.isNull(_cursorIndexOfTextContentType)) {
            _tmpTextContentType = null
          } else {
            _tmpTextContentType = __TextContentType_stringToEnum(_stmt.getText(_cursorIndexOfTextContentType))
          }
          val _tmpKeyboardType: Input.TextInput.TextKeyboardType?
          if (_stmt.isNull(_cursorIndexOfKeyboardType)) {
            _tmpKeyboardType = null
          } else {
            _tmpKeyboardType = __TextKeyboardType_stringToEnum(_stmt.getText(_cursorIndexOfKeyboardType))
          }
          val _tmpInputType: Input.InputType
          _tmpInputType = __InputType_stringToEnum(_stmt.getText(_cursorIndexOfInputType))
          // The map holds one input per section id. If several rows share a parentSectionId, the
          // row stepped last replaces the earlier ones.
          _map.put(_tmpKey, DatabaseInput.DatabaseTextInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpKeyboardType,_tmpInputType))
        }
      }
    } finally {
      // The statement is closed even when an enum conversion or a null read throws partway through
      // the rows.
      _stmt.close()
    }
  }

  /**
   * SingleInputSection is the only accepted stored section type; any other string throws.
   */
  private fun __SectionType_stringToEnum(_value: String): InputSection.SectionType = when (_value) {
    "SingleInputSection" -> InputSection.SectionType.SingleInputSection
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Loads the sections under each entry id together with their select, date picker and text
   * inputs. Each section is appended to its parent's list.
   */
  private fun __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseSingleInputSectionWithRelated>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // true pairs with a map whose values are lists. Every row found for a key is appended to
      // that key's list.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfParentEntryId: Int = 0
      val _cursorIndexOfNextSectionInputId: Int = 1
      val _cursorIndexOfSubmitForm: Int = 2
      val _cursorIndexOfSectionType: Int = 3
      val _cursorIndexOfId: Int = 4
      // Select, date picker and text inputs are all keyed by the section id. Each section gets at
      // most one input of each kind. A kind with no matching row stays null in the finished
      // section.
      val _collectionSelectInput: LongSparseArray<DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?> = LongSparseArray<DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>()
      val _collectionDatePickerInput: LongSparseArray<DatabaseInput.DatabaseDatePickerInput?> = LongSparseArray<DatabaseInput.DatabaseDatePickerInput?>()
      val _collectionTextInput: LongSparseArray<DatabaseInput.DatabaseTextInput?> = LongSparseArray<DatabaseInput.DatabaseTextInput?>()
      // The first pass only collects section ids. They seed the three child maps with null, which
      // later fetches fill in.
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
        _collectionSelectInput.put(_tmpKey_1, null)
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_cursorIndexOfId)
        _collectionDatePickerInput.put(_tmpKey_2, null)
        val _tmpKey_3: Long
        _tmpKey_3 = _stmt.getLong(_cursorIndexOfId)
        _collectionTextInput.put(_tmpKey_3, null)
      }
      // reset() rewinds the statement but keeps its bindings, so the second pass below sees the
      // same rows. Child inputs must be loaded before that pass, because each section is built
      // with its child inputs already attached.
      _stmt.reset()
      __fetchRelationshipDatabaseSelectInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseSelectInputDatabaseSelectInputWithRelated(connection,
          _collectionSelectInput)
      __fetchRelationshipDatabaseDatePickerInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseDatePickerInput(connection,
          _collectionDatePickerInput)
      __fetchRelationshipDatabaseTextInputAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputDatabaseTextInput(connection,
          _collectionTextInput)
      while (_stmt.step()) {
        val _tmpKey_4: String
        _tmpKey_4 = _stmt.getText(_itemKeyIndex)
        // Only parents present in the map receive sections. A parent with no rows keeps the empty
        // list it came in with.
        val _tmpRelation: MutableList<DatabaseSingleInputSectionWithRelated>? = _map[_tmpKey_4]
        if (_tmpRelation != null) {
          val _item_1: DatabaseSingleInputSectionWithRelated
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_cursorIndexOfParentEntryId)
          val _tmpNextSectionInputId: String?
          if (_stmt.isNull(_cursorIndexOfNextSectionInputId)) {
            _tmpNextSectionInputId = null
          } else {
            _tmpNextSectionInputId = _stmt.getText(_cursorIndexOfNextSectionInputId)
          }
          val _tmpSubmitForm: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfSubmitForm)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfSubmitForm).toInt()
          }
          _tmpSubmitForm = _tmp_1?.let { it != 0 }
          val _tmpSectionType: InputSection.SectionType
          _tmpSectionType = __SectionType_stringToEnum(_stmt.getText(_cursorIndexOfSectionType))
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_cursorIndexOfId)
          val _tmpSection: DatabaseSingleInputSection
          _tmpSection = DatabaseSingleInputSection(_tmpParentEntryId,_tmpNextSectionInputId,_tmpSubmitForm,_tmpSectionType,_tmpId_1)
          val _tmpDatabaseSelectInputWithRelated: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_cursorIndexOfId)
          _tmpDatabaseSelectInputWithRelated = _collectionSelectInput.get(_tmpKey_5)
          val _tmpDatabaseDatePickerInput: DatabaseInput.DatabaseDatePickerInput?
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_cursorIndexOfId)
          _tmpDatabaseDatePickerInput = _collectionDatePickerInput.get(_tmpKey_6)
          val _tmpDatabaseTextInput: DatabaseInput.DatabaseTextInput?
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_cursorIndexOfId)
          _tmpDatabaseTextInput = _collectionTextInput.get(_tmpKey_7)
          _item_1 = DatabaseSingleInputSectionWithRelated(_tmpSection,_tmpDatabaseSelectInputWithRelated,_tmpDatabaseDatePickerInput,_tmpDatabaseTextInput)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads each entry's form header and its sections. This runs two levels deep: forms, then
   * sections, then the inputs of each section.
   */
  private fun __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(connection: SQLiteConnection, _map: ArrayMap<String, DatabaseFormInputsWithRelated?>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // false pairs with a map holding one value per key. A found row replaces that key's value.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfParentEntryId: Int = 0
      val _cursorIndexOfFormTitle: Int = 1
      val _cursorIndexOfMessage: Int = 2
      val _collectionDatabaseSingleInputSection: ArrayMap<String, MutableList<DatabaseSingleInputSectionWithRelated>> = ArrayMap<String, MutableList<DatabaseSingleInputSectionWithRelated>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_cursorIndexOfParentEntryId)
        // Several forms may share a parentEntryId, but each id gets one list, and that list is
        // shared by every form built for it.
        if (!_collectionDatabaseSingleInputSection.containsKey(_tmpKey)) {
          _collectionDatabaseSingleInputSection.put(_tmpKey, mutableListOf<DatabaseSingleInputSectionWithRelated>())
        }
      }
      // Sections are fetched between the two passes so each form can be built with its full
      // section list in one step.
      _stmt.reset()
      __fetchRelationshipDatabaseSingleInputSectionAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseSingleInputSectionWithRelated(connection,
          _collectionDatabaseSingleInputSection)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item_1: DatabaseFormInputsWithRelated
          val _tmpDatabaseFormInputs: DatabaseFormInputs
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_cursorIndexOfParentEntryId)
          val _tmpFormTitle: String
          _tmpFormTitle = _stmt.getText(_cursorIndexOfFormTitle)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_cursorIndexOfMessage)
          _tmpDatabaseFormInputs = DatabaseFormInputs(_tmpParentEntryId,_tmpFormTitle,_tmpMessage)
          val _tmpDatabaseSingleInputSectionCollection: MutableList<DatabaseSingleInputSectionWithRelated>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_cursorIndexOfParentEntryId)
          // getValue cannot miss here. The first pass put a list under every parentEntryId this
          // query returns, and that list stays empty when the entry has no sections.
          _tmpDatabaseSingleInputSectionCollection = _collectionDatabaseSingleInputSection.getValue(_tmpKey_2)
          _item_1 = DatabaseFormInputsWithRelated(_tmpDatabaseFormInputs,_tmpDatabaseSingleInputSectionCollection)
          // The placeholder entry for this parentEntryId is replaced with the loaded form. An id
          // with no DatabaseFormInputs row keeps whatever value it had.
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each input value id's list the option items linked to it through
   * DatabaseFormOptionItemSelectionCrossRef.
   */
  private fun __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_4(connection: SQLiteConnection, _map: LongSparseArray<MutableList<DatabaseOptionItem>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_4(connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Options are reached through the cross-reference table, where _junction.id is the input value
    // id. With no ORDER BY, list order is whatever SQLite returns; sortId is read but not used to
    // sort here.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key is the seventh selected column, _junction.id, so its position is fixed instead of
      // looked up by name.
      val _itemKeyIndex: Int = 6
      val _cursorIndexOfOptionId: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfType: Int = 2
      val _cursorIndexOfSortId: Int = 3
      val _cursorIndexOfOptionValue: Int = 4
      val _cursorIndexOfParentId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseOptionItem>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DatabaseOptionItem
          val _tmpOptionId: String
          _tmpOptionId = _stmt.getText(_cursorIndexOfOptionId)
          val _tmpTitle: String?
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
          }
          val _tmpType: MessageFormat.FormatType
          // The stored format type string is turned back into a FormatType by FormatTypeConverter,
          // so it must be a value that converter accepts.
          _tmpType = FormatTypeConverter.stringToType(_stmt.getText(_cursorIndexOfType))
          val _tmpSortId: Int
          _tmpSortId = _stmt.getLong(_cursorIndexOfSortId).toInt()
          val _tmpOptionValue: String?
          if (_stmt.isNull(_cursorIndexOfOptionValue)) {
            _tmpOptionValue = null
          } else {
            _tmpOptionValue = _stmt.getText(_cursorIndexOfOptionValue)
          }
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId)
          _item_1 = DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only the two listed names are accepted; any other string throws IllegalArgumentException.
   */
  private fun __InputValueType_stringToEnum(_value: String): InputValue.InputValueType = when (_value) {
    "SingleInputValue" -> InputValue.InputValueType.SingleInputValue
    "SelectedOptionsInputValue" -> InputValue.InputValueType.SelectedOptionsInputValue
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * A null valueType never reaches this method. Its caller maps SQL NULL to null before
   * converting.
   */
  private fun __ValueType_stringToEnum(_value: String): Value.ValueType = when (_value) {
    "DateTimeValue" -> Value.ValueType.DateTimeValue
    "UrlValue" -> Value.ValueType.UrlValue
    "IntegerValue" -> Value.ValueType.IntegerValue
    "DoubleValue" -> Value.ValueType.DoubleValue
    "TextValue" -> Value.ValueType.TextValue
    "DateValue" -> Value.ValueType.DateValue
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Loads the input values under each entry id, each with its selected option items, and appends
   * them to the parent's list.
   */
  private fun __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfParentEntryId: Int = 0
      val _cursorIndexOfInputValueType: Int = 1
      val _cursorIndexOfInputValueId: Int = 2
      val _cursorIndexOfInputValueLabel: Int = 3
      val _cursorIndexOfValueType: Int = 4
      val _cursorIndexOfValue: Int = 5
      val _cursorIndexOfId: Int = 6
      // Input value ids from the first pass become keys here, each starting with an empty option
      // list.
      val _collectionOptionItem: LongSparseArray<MutableList<DatabaseOptionItem>> = LongSparseArray<MutableList<DatabaseOptionItem>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_cursorIndexOfId)
        if (!_collectionOptionItem.containsKey(_tmpKey)) {
          _collectionOptionItem.put(_tmpKey, mutableListOf<DatabaseOptionItem>())
        }
      }
      // The option items for every collected input value id are loaded here, before the second
      // pass, so each value is built with its selections already filled.
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_4(connection,
          _collectionOptionItem)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseInputValueWithRelated>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: DatabaseInputValueWithRelated
          val _tmpDatabaseInputValue: DatabaseInputValue
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_cursorIndexOfParentEntryId)
          val _tmpInputValueType: InputValue.InputValueType
          _tmpInputValueType = __InputValueType_stringToEnum(_stmt.getText(_cursorIndexOfInputValueType))
          val _tmpInputValueId: String
          _tmpInputValueId = _stmt.getText(_cursorIndexOfInputValueId)
          val _tmpInputValueLabel: String?
          if (_stmt.isNull(_cursorIndexOfInputValueLabel)) {
            _tmpInputValueLabel = null
          } else {
            _tmpInputValueLabel = _stmt.getText(_cursorIndexOfInputValueLabel)
          }
          val _tmpValueType: Value.ValueType?
          if (_stmt.isNull(_cursorIndexOfValueType)) {
            _tmpValueType = null
          } else {
            _tmpValueType = __ValueType_stringToEnum(_stmt.getText(_cursorIndexOfValueType))
          }
          val _tmpValue: String?
          if (_stmt.isNull(_cursorIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getText(_cursorIndexOfValue)
          }
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          _tmpDatabaseInputValue = DatabaseInputValue(_tmpParentEntryId,_tmpInputValueType,_tmpInputValueId,_tmpInputValueLabel,_tmpValueType,_tmpValue,_tmpId)
          val _tmpSelectedOptionsCollection: MutableList<DatabaseOptionItem>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_cursorIndexOfId)
          // The first pass put a list under every id this query returns, so this lookup is never
          // null. An input value with no selected options gets an empty list.
          _tmpSelectedOptionsCollection = checkNotNull(_collectionOptionItem[_tmpKey_2])
          _item_1 = DatabaseInputValueWithRelated(_tmpDatabaseInputValue,_tmpSelectedOptionsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  @Generated(value = ["androidx.room.RoomProcessor"])
    private fun __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DatabaseRecordResult>>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay below SQLite's bound-variable limit
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { map ->
                __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _item_1: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: ArrayList<DatabaseRecordResult>? = _map.get(_item_1)
                if (_tmpRelation != null) {
                    val _item_2: DatabaseRecordResult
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
                    _item_2 = DatabaseRecordResult(_tmpParentEntryId,_tmpRecordReferenceId,_tmpIsCreated,_tmpResultMessage)
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __ErrorType_stringToEnum(_value: String): FormError.ErrorType = when (_value) {
        "InternalServerError" -> FormError.ErrorType.InternalServerError
        "InvalidFormResponse" -> FormError.ErrorType.InvalidFormResponse
        "ApiResultErrorCode" -> FormError.ErrorType.ApiResultErrorCode
        "FormRequestExpired" -> FormError.ErrorType.FormRequestExpired
        else -> {
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    private fun __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DatabaseFormError>>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { map ->
                __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _item_1: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: ArrayList<DatabaseFormError>? = _map.get(_item_1)
                if (_tmpRelation != null) {
                    val _item_2: DatabaseFormError
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpErrorType: FormError.ErrorType
                    val _tmp: String
                    _tmp = _stmt.getText(1)
                    _tmpErrorType = __ErrorType_stringToEnum(_tmp)
                    val _tmpErrorMessage: String
                    _tmpErrorMessage = _stmt.getText(2)
                    val _tmpErrorCode: String?
                    if (_stmt.isNull(3)) {
                        _tmpErrorCode = null
                    } else {
                        _tmpErrorCode = _stmt.getText(3)
                    }
                    _item_2 = DatabaseFormError(_tmpParentEntryId,_tmpErrorType,_tmpErrorMessage,_tmpErrorCode)
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __FormResultType_stringToEnum(_value: String): FormResult.FormResultType = when (_value) {
        "FormRecordsResult" -> FormResult.FormResultType.FormRecordsResult
        "FormInputsResponse" -> FormResult.FormResultType.FormInputsResponse
        "FormErrorResult" -> FormResult.FormResultType.FormErrorResult
        else -> {
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    private fun __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseFormResponseWithRelated?>) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { map ->
                __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection, map)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // First pass collects the keys of the related rows, the second pass builds the results
            val _collectioninputs: ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>> = ArrayMap<String, ArrayList<DatabaseInputValueWithRelated>>()
            val _collectionresults: ArrayMap<String, ArrayList<DatabaseRecordResult>> = ArrayMap<String, ArrayList<DatabaseRecordResult>>()
            val _collectionformErrors: ArrayMap<String, ArrayList<DatabaseFormError>> = ArrayMap<String, ArrayList<DatabaseFormError>>()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(0)
                if (!_collectioninputs.containsKey(_tmpKey)) {
                    _collectioninputs.put(_tmpKey, ArrayList<DatabaseInputValueWithRelated>())
                }
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(0)
                if (!_collectionresults.containsKey(_tmpKey_1)) {
                    _collectionresults.put(_tmpKey_1, ArrayList<DatabaseRecordResult>())
                }
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                if (!_collectionformErrors.containsKey(_tmpKey_2)) {
                    _collectionformErrors.put(_tmpKey_2, ArrayList<DatabaseFormError>())
                }
            }
            _stmt.reset()
            __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(_connection, _collectioninputs)
            __fetchRelationshipDatabaseRecordResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseRecordResult(_connection, _collectionresults)
            __fetchRelationshipDatabaseFormErrorAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormError(_connection, _collectionformErrors)
            while (_stmt.step()) {
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_3)) {
                    val _item_2: DatabaseFormResponseWithRelated?
                    val _tmpFormResponse: DatabaseFormResponse
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(0)
                    val _tmpResultType: FormResult.FormResultType
                    val _tmp: String
                    _tmp = _stmt.getText(1)
                    _tmpResultType = __FormResultType_stringToEnum(_tmp)
                    val _tmpFormTitle: String?
                    if (_stmt.isNull(2)) {
                        _tmpFormTitle = null
                    } else {
                        _tmpFormTitle = _stmt.getText(2)
                    }
                    _tmpFormResponse = DatabaseFormResponse(_tmpParentEntryId,_tmpResultType,_tmpFormTitle)
                    val _tmpInputs: ArrayList<DatabaseInputValueWithRelated>
                    val _key_1: String
                    _key_1 = _stmt.getText(0)
                    _tmpInputs = _collectioninputs.getValue(_key_1)
                    val _tmpResults: ArrayList<DatabaseRecordResult>
                    val _key_2: String
                    _key_2 = _stmt.getText(0)
                    _tmpResults = _collectionresults.getValue(_key_2)
                    val _tmpFormErrors: ArrayList<DatabaseFormError>
                    val _key_3: String
                    _key_3 = _stmt.getText(0)
                    _tmpFormErrors = _collectionformErrors.getValue(_key_3)
                    _item_2 = DatabaseFormResponseWithRelated(_tmpFormResponse,_tmpInputs,_tmpResults,_tmpFormErrors)
                    _map.put(_tmpKey_3, _item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __CitedReferenceType_stringToEnum(_value: String): CitedReferenceType = when (_value) {
        "Link" -> CitedReferenceType.Link
        else -> {
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    private fun __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseCitedReference?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { map ->
                __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection, map)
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
        for (_index: Int in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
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
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: DatabaseCitedReference? = DatabaseCitedReference(_stmt.getLong(0), __CitedReferenceType_stringToEnum(_stmt.getText(1)), _stmt.getText(2), if (_stmt.isNull(3)) null else _stmt.getText(3), if (_stmt.isNull(4)) null else _stmt.getText(4))
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { map ->
                __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection, map)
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
        for (_index: Int in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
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
                val _tmpRelation: ArrayList<DatabaseCitedInlineMetadata>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: DatabaseCitedInlineMetadata
                    val _tmpClaim: CitationClaim?
                    if (_stmt.isNull(3) && _stmt.isNull(4)) {
                        _tmpClaim = null
                    } else {
                        val _tmpClaim_claimStartOffset: Int
                    val _tmp: Long
                    _tmp = _stmt.getLong(3)
                    _tmpClaim_claimStartOffset = _tmp.toInt()
                    val _tmpClaim_claimEndOffset: Int
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(4)
                    _tmpClaim_claimEndOffset = _tmp_1.toInt()
                    _tmpClaim = CitationClaim(_tmpClaim_claimStartOffset,_tmpClaim_claimEndOffset)
                    }
                    _item_1 = DatabaseCitedInlineMetadata(_stmt.getLong(0),_tmpClaim,_stmt.getLong(1).toInt(),_stmt.getLong(2))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __CitedDetailsType_stringToEnum(_value: String): CitedDetailsType = when (_value) {
        "InlineMetadata" -> CitedDetailsType.InlineMetadata
        else -> {
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    private fun __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection: SQLiteConnection, _map: LongSparseArray<DatabaseCitedDetailsWithRelated?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { map ->
                __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection, map)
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
        for (_index: Int in 0 until _map.size()) {
            val _item: Long = _map.keyAt(_index)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
            if (_itemKeyIndex == -1) {
                return
            }
            // First pass collects the keys of the related rows, the second pass builds the results
            val _collectionmetadata: LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>> = LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>>()
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(0)
                if (_collectionmetadata.indexOfKey(_tmpKey) < 0) {
                    _collectionmetadata.put(_tmpKey, ArrayList<DatabaseCitedInlineMetadata>())
                }
            }
            _stmt.reset()
            __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection, _collectionmetadata)
            while (_stmt.step()) {
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_1)) {
                    val _item_1: DatabaseCitedDetailsWithRelated?
                    val _tmpCitedDetails: DatabaseCitedDetails
                    _tmpCitedDetails = DatabaseCitedDetails(_stmt.getLong(0), __CitedDetailsType_stringToEnum(_stmt.getText(1)))
                    val _tmpMetadata: ArrayList<DatabaseCitedInlineMetadata>
                    val _key_1: Long
                    _key_1 = _stmt.getLong(0)
                    _tmpMetadata = checkNotNull(_collectionmetadata.get(_key_1))
                    _item_1 = DatabaseCitedDetailsWithRelated(_tmpCitedDetails,_tmpMetadata)
                    _map.put(_tmpKey_1, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  /**
   * Appends citations to the list already stored under each parentEntryId key. It never replaces
   * the lists. Keys with no matching rows keep their existing list.
   */
  private fun __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<DatabaseCitationWithRelated>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are split into batches to stay within SQLite's bind-argument limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `parentEntryId`,`id` FROM `DatabaseCitation` WHERE `parentEntryId` IN (")
    val _inputSize = _map.keys.size
    // One placeholder per key. For example, 3 keys produce "IN (?,?,?)", and those are bound to
    // indexes 1 to 3.
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // SQLite bind indexes start at 1. Keys are bound in the same order they are iterated.
    _map.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      // If the key column is missing from the result, the method returns without touching _map.
      // The finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _tmpRelationMap0: LongSparseArray<DatabaseCitedReference?> =
          LongSparseArray<DatabaseCitedReference?>()
      val _tmpRelationMap1: LongSparseArray<DatabaseCitedDetailsWithRelated?> =
          LongSparseArray<DatabaseCitedDetailsWithRelated?>()
      // First pass: it only collects child keys, pre-seeded with null, so each child table is
      // queried once for the whole batch instead of once per row.
      while (_stmt.step()) {
        val _key0: Long = _stmt.getLong(1)
        _tmpRelationMap0.put(_key0, null)
        val _key1: Long = _stmt.getLong(1)
        _tmpRelationMap1.put(_key1, null)
      }
      // reset() rewinds the statement and keeps its bindings. The second pass below therefore
      // reads the same rows again, after the child maps have been filled.
      _stmt.reset()
      __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection, _tmpRelationMap0)
      __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection, _tmpRelationMap1)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseCitationWithRelated>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DatabaseCitationWithRelated
          val _tmpEntity: DatabaseCitation
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          val _tmpId: Long
          _tmpId = _stmt.getLong(1)
          _tmpEntity = DatabaseCitation(
            parentEntryId = _tmpParentEntryId,
            id = _tmpId,
          )
          val _tmpCitedReferenceId: Long
          _tmpCitedReferenceId = _stmt.getLong(1)
          val _tmpCitedReference: DatabaseCitedReference? = _tmpRelationMap0.get(_tmpCitedReferenceId)
          // error() throws IllegalStateException. A citation whose cited reference was not found
          // aborts the whole load.
          if (_tmpCitedReference == null) {
            error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
          }
          val _tmpDetailsId: Long
          _tmpDetailsId = _stmt.getLong(1)
          // details may stay null. Its seeded placeholder is returned when no details row matched.
          val _tmpDetails: DatabaseCitedDetailsWithRelated? = _tmpRelationMap1.get(_tmpDetailsId)
          _item_1 = DatabaseCitationWithRelated(
              entity = _tmpEntity,
              citedReference = _tmpCitedReference,
              citedDetails = _tmpDetails,
            )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches are exact and case-sensitive against the stored text. Any other value throws
   * IllegalArgumentException, which aborts the surrounding fetch.
   */
  private fun __ConversationEntryMessageType_stringToEnum(_value: String): Message.ConversationEntryMessageType = when (_value) {
    "FormResponseMessage" -> Message.ConversationEntryMessageType.FormResponseMessage
    "ChoicesMessage" -> Message.ConversationEntryMessageType.ChoicesMessage
    "StaticContentMessage" -> Message.ConversationEntryMessageType.StaticContentMessage
    "StreamingToken" -> Message.ConversationEntryMessageType.StreamingToken
    "ChoicesResponseMessage" -> Message.ConversationEntryMessageType.ChoicesResponseMessage
    "FormMessage" -> Message.ConversationEntryMessageType.FormMessage
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Only called for non-null column values. A NULL messageReason is handled before this is
   * reached.
   */
  private fun __MessageReason_stringToEnum(_value: String): MessageReason = when (_value) {
    "AutomatedResponse" -> MessageReason.AutomatedResponse
    "Consent" -> MessageReason.Consent
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  internal
      /**
       * Fills each entryId key with its message plus every related component. Keys with no
       * DatabaseMessage row stay null.
       */
      fun __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseMessageWithRelated?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `entryId` IN (")
    val _inputSize = _map.keys.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _map.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // All nine child maps are keyed by entryId (column 0). Single-valued ones are seeded with
      // null. Collection ones are seeded with an empty list.
      val _tmpRelationMap0: ArrayMap<String, DatabaseAttachment?> = ArrayMap<String, DatabaseAttachment?>()
      val _tmpRelationMap1: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
      val _tmpRelationMap2: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
      val _tmpRelationMap3: ArrayMap<String, DatabaseCarouselWithRelated?> = ArrayMap<String, DatabaseCarouselWithRelated?>()
      val _tmpRelationMap4: ArrayMap<String, DatabaseRichLink?> = ArrayMap<String, DatabaseRichLink?>()
      val _tmpRelationMap5: ArrayMap<String, DatabaseWebView?> = ArrayMap<String, DatabaseWebView?>()
      val _tmpRelationMap6: ArrayMap<String, DatabaseFormInputsWithRelated?> = ArrayMap<String, DatabaseFormInputsWithRelated?>()
      val _tmpRelationMap7: ArrayMap<String, DatabaseFormResponseWithRelated?> = ArrayMap<String, DatabaseFormResponseWithRelated?>()
      val _tmpRelationMap8: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> = ArrayMap<String, MutableList<DatabaseCitationWithRelated>>()
      while (_stmt.step()) {
        val _key0: String = _stmt.getText(0)
        _tmpRelationMap0[_key0] = null
        val _key: String = _stmt.getText(0)
        // The guard keeps the list that is already there. This matters when a key repeats, so
        // nothing collected earlier is dropped.
        if (!_tmpRelationMap1.containsKey(_key)) {
          _tmpRelationMap1[_key] = mutableListOf()
        }
        val _key_1: String = _stmt.getText(0)
        if (!_tmpRelationMap2.containsKey(_key_1)) {
          _tmpRelationMap2[_key_1] = mutableListOf()
        }
        val _key0_1: String = _stmt.getText(0)
        _tmpRelationMap3[_key0_1] = null
        val _key0_2: String = _stmt.getText(0)
        _tmpRelationMap4[_key0_2] = null
        val _key0_3: String = _stmt.getText(0)
        _tmpRelationMap5[_key0_3] = null
        val _key0_4: String = _stmt.getText(0)
        _tmpRelationMap6[_key0_4] = null
        val _key0_5: String = _stmt.getText(0)
        _tmpRelationMap7[_key0_5] = null
        val _key_2: String = _stmt.getText(0)
        if (!_tmpRelationMap8.containsKey(_key_2)) {
          _tmpRelationMap8[_key_2] = mutableListOf()
        }
      }
      _stmt.reset()
      __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection, _tmpRelationMap0)
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, _tmpRelationMap1)
      // options and selectedOptions use separate fetchers. Both lists are keyed by the same
      // entryId.
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(_connection, _tmpRelationMap2)
      __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(_connection, _tmpRelationMap3)
      __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(_connection, _tmpRelationMap4)
      __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(_connection, _tmpRelationMap5)
      __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(_connection, _tmpRelationMap6)
      __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(_connection, _tmpRelationMap7)
      __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(_connection, _tmpRelationMap8)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose key is not in _map are skipped. Nothing new is ever added to _map.
        if (_tmpKey in _map) {
          val _item_1: DatabaseMessageWithRelated
          val _tmpMessage: DatabaseMessage
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(0)
          val _tmpMessageType: Message.ConversationEntryMessageType
          _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(1))
          val _tmpFormatType: MessageFormat.FormatType
          _tmpFormatType = FormatTypeConverter.stringToType(_stmt.getText(2))
          val _tmpText: String?
          if (_stmt.isNull(3)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(3)
          }
          val _tmpInReplyToId: String?
          if (_stmt.isNull(4)) {
            _tmpInReplyToId = null
          } else {
            _tmpInReplyToId = _stmt.getText(4)
          }
          val _tmpMessageReason: MessageReason?
          if (_stmt.isNull(5)) {
            _tmpMessageReason = null
          } else {
            _tmpMessageReason = __MessageReason_stringToEnum(_stmt.getText(5))
          }
          val _tmpIdentifier: String
          _tmpIdentifier = _stmt.getText(6)
          _tmpMessage = DatabaseMessage(
            entryId = _tmpEntryId,
            messageType = _tmpMessageType,
            formatType = _tmpFormatType,
            text = _tmpText,
            inReplyToMessageId = _tmpInReplyToId,
            messageReason = _tmpMessageReason,
            identifier = _tmpIdentifier,
          )
          val _tmpAttachment: DatabaseAttachment?
          val _tmpKey_1: String = _stmt.getText(0)
          _tmpAttachment = _tmpRelationMap0[_tmpKey_1]
          val _tmpOptionsCollection: MutableList<DatabaseOptionItem>
          val _tmpKey_2: String = _stmt.getText(0)
          // getValue cannot miss here. Every entryId read in this pass was seeded with a list in
          // the first pass.
          _tmpOptionsCollection = _tmpRelationMap1.getValue(_tmpKey_2)
          val _tmpSelectedOptionsCollection: MutableList<DatabaseOptionItem>
          val _tmpKey_3: String = _stmt.getText(0)
          _tmpSelectedOptionsCollection = _tmpRelationMap2.getValue(_tmpKey_3)
          val _tmpCarousel: DatabaseCarouselWithRelated?
          val _tmpKey0: String = _stmt.getText(0)
          _tmpCarousel = _tmpRelationMap3[_tmpKey0]
          val _tmpRichLink: DatabaseRichLink?
          val _tmpKey0_1: String = _stmt.getText(0)
          _tmpRichLink = _tmpRelationMap4[_tmpKey0_1]
          val _tmpWebView: DatabaseWebView?
          val _tmpKey0_2: String = _stmt.getText(0)
          _tmpWebView = _tmpRelationMap5[_tmpKey0_2]
          val _tmpFormInput: DatabaseFormInputsWithRelated?
          val _tmpKey0_3: String = _stmt.getText(0)
          _tmpFormInput = _tmpRelationMap6[_tmpKey0_3]
          val _tmpFormResponse: DatabaseFormResponseWithRelated?
          val _tmpKey0_4: String = _stmt.getText(0)
          _tmpFormResponse = _tmpRelationMap7[_tmpKey0_4]
          val _tmpCitationsCollection: MutableList<DatabaseCitationWithRelated>
          val _tmpKey0_5: String = _stmt.getText(0)
          _tmpCitationsCollection = _tmpRelationMap8.getValue(_tmpKey0_5)
          _item_1 = DatabaseMessageWithRelated(
              base = _tmpMessage,
              attachment = _tmpAttachment,
              choices = _tmpOptionsCollection,
              choicesResponse = _tmpSelectedOptionsCollection,
              carousel = _tmpCarousel,
              richLink = _tmpRichLink,
              webView = _tmpWebView,
              form = _tmpFormInput,
              formResponse = _tmpFormResponse,
              citations = _tmpCitationsCollection,
            )
          // Replaces the null placeholder for this key. If a key returned several rows, the last
          // row wins.
          _map[_tmpKey] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Resolves participants through the DatabaseEntriesParticipantCrossRef junction. Keys are
       * unitId values, and results replace each key's null placeholder.
       */
      fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection: SQLiteConnection,
      _map: LongSparseArray<DatabaseParticipant?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // The flag is false because each unitId maps to a single participant, not a list.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    // The six participant columns come first (indexes 0 to 5), followed by _junction.unitId at
    // index 6. The fixed key index below relies on this order.
    _stmtBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _limit: Int = _map.size()
    for (_i in 0 until _limit) {
      // keyAt walks the sparse array in key order. Each key is bound as a 64-bit integer.
      _stmt.bindLong(_argIndex, _map.keyAt(_i))
      _argIndex++
    }
    try {
      // _junctionParentCol
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // If several participants share one unitId, the later row overwrites the earlier one.
        if (_map.containsKey(_tmpKey)) {
          val _item: DatabaseParticipant
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(0)
          val _tmpIsLocal: Boolean
          // isLocal is stored as an integer: 0 reads as false, and any nonzero value (for example
          // 1) reads as true.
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
          // displayName is read without a NULL check, unlike app, role and context.
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(5)
          _item = DatabaseParticipant(
            subject = _tmpSubject,
            isLocal = _tmpIsLocal,
            app = _tmpApp,
            role = _tmpRole,
            `context` = _tmpContext,
            displayName = _tmpDisplayName,
          )
          // put replaces the null placeholder seeded by the caller. unitIds with no junction row
          // stay null.
          _map.put(_tmpKey, _item)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Builds each participant menu from its entryId alone, plus its option items. Keys without a
       * menu row stay null.
       */
      fun __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection: SQLiteConnection,
      _map: ArrayMap<String, DatabaseParticipantMenuWithRelated?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (")
    val _inputSize = _map.keys.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _map.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _tmpRelationMap0: ArrayMap<String, MutableList<DatabaseOptionItem>> = ArrayMap<String, MutableList<DatabaseOptionItem>>()
      // First pass: it seeds one empty option list per entryId. A repeated entryId keeps the list
      // that already exists.
      while (_stmt.step()) {
        val _key: String = _stmt.getText(0)
        if (!_tmpRelationMap0.containsKey(_key)) {
          _tmpRelationMap0[_key] = mutableListOf()
        }
      }
      // Rewinds the statement so the same rows can be read again once the options are loaded.
      _stmt.reset()
      __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(_connection, _tmpRelationMap0)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_tmpKey in _map) {
          val _item_1: DatabaseParticipantMenuWithRelated
          val _tmpMenu: DatabaseParticipantMenu
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(0)
          _tmpMenu = DatabaseParticipantMenu(
            entryId = _tmpEntryId,
          )
          val _tmpOptionsCollection: MutableList<DatabaseOptionItem>
          val _tmpKey_1: String = _stmt.getText(0)
          // getValue is guaranteed to find the key, because the first pass seeded a list for every
          // entryId in these rows.
          _tmpOptionsCollection = _tmpRelationMap0.getValue(_tmpKey_1)
          _item_1 = DatabaseParticipantMenuWithRelated(
              base = _tmpMenu,
              optionItems = _tmpOptionsCollection,
            )
          _map[_tmpKey] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Exact string match on the stored operation name. Any other value throws
   * IllegalArgumentException.
   */
  private fun __ParticipantChangedOperation_stringToEnum(_value: String):
      ParticipantChangedOperation = when (_value) {
    "Remove" -> ParticipantChangedOperation.Remove
    "Add" -> ParticipantChangedOperation.Add
    "Unknown" -> ParticipantChangedOperation.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  internal
      /**
       * Appends participant-change entries to the list already stored under each entryId key.
       */
      fun __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (")
    val _inputSize = _map.keys.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _map.keys.forEach { _item ->
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _tmpRelationMap0: LongSparseArray<DatabaseParticipant?> =
          LongSparseArray<DatabaseParticipant?>()
      val _tmpRelationMap1: ArrayMap<String, DatabaseParticipantMenuWithRelated?> = ArrayMap<String, DatabaseParticipantMenuWithRelated?>()
      // The two child lookups use different keys. The participant is keyed by unitId (column 3, a
      // Long), and the menu by entryId (column 0, text).
      while (_stmt.step()) {
        val _key0: Long = _stmt.getLong(3)
        _tmpRelationMap0.put(_key0, null)
        val _key0_1: String = _stmt.getText(0)
        _tmpRelationMap1[_key0_1] = null
      }
      _stmt.reset()
      // Participants must be loaded before the second pass, since a missing participant is treated
      // as an error there.
      __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant_1(_connection, _tmpRelationMap0)
      __fetchRelationshipDatabaseParticipantMenuAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseParticipantMenuWithRelated(_connection, _tmpRelationMap1)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DatabaseEntriesWithRelated>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DatabaseEntriesWithRelated
          val _tmpEntries: DatabaseEntries
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(0)
          val _tmpOperation: ParticipantChangedOperation
          _tmpOperation = __ParticipantChangedOperation_stringToEnum(_stmt.getText(1))
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(2)
          val _tmpUnitId: Long
          _tmpUnitId = _stmt.getLong(3)
          _tmpEntries = DatabaseEntries(
            entryId = _tmpEntryId,
            operation = _tmpOperation,
            displayName = _tmpDisplayName,
            unitId = _tmpUnitId,
          )
          val _tmpParticipantId: Long
          _tmpParticipantId = _stmt.getLong(3)
          val _tmpParticipant: DatabaseParticipant? = _tmpRelationMap0.get(_tmpParticipantId)
          val _tmpParticipant_1: DatabaseParticipant
          // A unitId with no matching participant throws IllegalStateException and aborts the
          // load. The menu, by contrast, may be null.
          if (_tmpParticipant == null) {
            error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
          } else {
            _tmpParticipant_1 = _tmpParticipant
          }
          val _tmpMenu: DatabaseParticipantMenuWithRelated?
          val _tmpKey_1: String = _stmt.getText(0)
          _tmpMenu = _tmpRelationMap1[_tmpKey_1]
          _item_1 = DatabaseEntriesWithRelated(
              base = _tmpEntries,
              participant = _tmpParticipant_1,
              clientMenu = _tmpMenu,
            )
          // Each matching row adds one entry. Lists in _map therefore grow by one item per matched
          // row.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The suppressions cover the leading-underscore local names and the unchecked casts throughout the
   * class. They have no effect at runtime.
   */
    /**
     * Fills each value of map with the DatabaseMessage whose inReplyToMessageId equals that key,
     * plus all of its related children. Keys with no replying message keep their existing value.
     * If several messages reply to the same key, each matching row overwrites the previous one, so
     * the last row returned wins.
     */
    internal fun __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(connection: SQLiteConnection, map: ArrayMap<String, DatabaseMessageWithRelated?>) {
        // An empty key set returns at once, so that no query with an empty "IN ()" list is ever
        // prepared.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound-parameter limit.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) {
                __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(connection, it)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (")
        val _inputSize = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = connection.prepare(_sql)
        // SQLite parameters are 1-based, and they are bound in map.keys iteration order to match
        // the placeholders.
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfInReplyToMessageId = getColumnIndex(_stmt, "inReplyToMessageId")
            // If the key column is absent, the method returns with map unchanged. The return sits
            // inside try, so finally still closes the statement.
            if (_columnIndexOfInReplyToMessageId == -1) {
                return
            }
            val _collectionAttachment: ArrayMap<String, DatabaseAttachment?> = ArrayMap()
            val _collectionOptions: ArrayMap<String, MutableList<DatabaseOptionItem>> =
                ArrayMap()
            val _collectionDisabledOptions: ArrayMap<String, MutableList<DatabaseOptionItem>> =
                ArrayMap()
            val _collectionCarousel: ArrayMap<String, DatabaseCarouselWithRelated?> =
                ArrayMap()
            val _collectionRichLink: ArrayMap<String, DatabaseRichLink?> = ArrayMap()
            val _collectionWebView: ArrayMap<String, DatabaseWebView?> = ArrayMap()
            val _collectionFormInputs: ArrayMap<String, DatabaseFormInputsWithRelated?> =
                ArrayMap()
            val _collectionFormResponse: ArrayMap<String, DatabaseFormResponseWithRelated?> =
                ArrayMap()
            val _collectionCitations: ArrayMap<String, MutableList<DatabaseCitationWithRelated>> =
                ArrayMap()
            // First pass: it collects the entryId (column 0) of every reply as a key in each child
            // map. List-valued maps get an empty list, and single-valued maps get null. Because
            // every later lookup uses these same keys, the getValue calls in the second pass
            // cannot miss.
            while (_stmt.step()) {
                // All nine child maps are keyed by the same entryId of the reply row, never by
                // inReplyToMessageId.
                val _item_1 = _stmt.getText(0)
                if (!_collectionAttachment.contains(_item_1)) {
                    _collectionAttachment.put(_item_1, null)
                }
                val _item_2 = _stmt.getText(0)
                if (!_collectionOptions.contains(_item_2)) {
                    _collectionOptions.put(_item_2, ArrayList())
                }
                val _item_3 = _stmt.getText(0)
                if (!_collectionDisabledOptions.contains(_item_3)) {
                    _collectionDisabledOptions.put(_item_3, ArrayList())
                }
                val _item_4 = _stmt.getText(0)
                if (!_collectionCarousel.contains(_item_4)) {
                    _collectionCarousel.put(_item_4, null)
                }
                val _item_5 = _stmt.getText(0)
                if (!_collectionRichLink.contains(_item_5)) {
                    _collectionRichLink.put(_item_5, null)
                }
                val _item_6 = _stmt.getText(0)
                if (!_collectionWebView.contains(_item_6)) {
                    _collectionWebView.put(_item_6, null)
                }
                val _item_7 = _stmt.getText(0)
                if (!_collectionFormInputs.contains(_item_7)) {
                    _collectionFormInputs.put(_item_7, null)
                }
                val _item_8 = _stmt.getText(0)
                if (!_collectionFormResponse.contains(_item_8)) {
                    _collectionFormResponse.put(_item_8, null)
                }
                val _item_9 = _stmt.getText(0)
                if (!_collectionCitations.contains(_item_9)) {
                    _collectionCitations.put(_item_9, ArrayList())
                }
            }
            // This rewinds the statement so the same result rows can be read a second time. The
            // bound key values stay in place, so the query is not rebuilt.
            _stmt.reset()
            // All child maps must be filled before the second pass, because that pass only reads
            // from them. Each fetcher leaves a key at null or an empty list when no child row
            // exists for it.
            __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(connection, _collectionAttachment)
            __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem(connection, _collectionOptions)
            __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseOptionItem_1(connection, _collectionDisabledOptions)
            __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(connection, _collectionCarousel)
            __fetchRelationshipDatabaseRichLinkAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseRichLink(connection, _collectionRichLink)
            __fetchRelationshipDatabaseWebViewAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseWebView(connection, _collectionWebView)
            __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(connection, _collectionFormInputs)
            __fetchRelationshipDatabaseFormResponseAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormResponseDatabaseFormResponseWithRelated(connection, _collectionFormResponse)
            __fetchRelationshipDatabaseCitationAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitationWithRelated(connection, _collectionCitations)
            // Second pass: it builds one DatabaseMessageWithRelated per row, combining the message
            // columns with the already-fetched children.
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfInReplyToMessageId)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_columnIndexOfInReplyToMessageId)
                }
                if (_tmpKey != null) {
                    if (map.containsKey(_tmpKey)) {
                        val _tmpEntryId: String
                        _tmpEntryId = _stmt.getText(0)
                        val _tmpMessageType: Message.ConversationEntryMessageType
                        _tmpMessageType = __ConversationEntryMessageType_stringToEnum(_stmt.getText(1))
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
                        val _tmpMessage: DatabaseMessage
                        // The arguments follow the SELECT column order: entryId, messageType,
                        // formatType, text, inReplyToMessageId, messageReason, identifier.
                        _tmpMessage = DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier)
                        val _tmpAttachmentRelation: DatabaseAttachment?
                        val _tmpKey_1: String
                        _tmpKey_1 = _stmt.getText(0)
                        // A plain lookup returns null when the attachment fetch found no row for
                        // this entryId.
                        _tmpAttachmentRelation = _collectionAttachment[_tmpKey_1]
                        val _tmpOptionsCollection: MutableList<DatabaseOptionItem>
                        val _tmpKey_2: String
                        _tmpKey_2 = _stmt.getText(0)
                        // getValue is safe here because the first pass gave every entryId an empty
                        // list. A message with no options therefore gets an empty list, never
                        // null.
                        _tmpOptionsCollection = _collectionOptions.getValue(_tmpKey_2)
                        val _tmpDisabledOptionsCollection: MutableList<DatabaseOptionItem>
                        val _tmpKey_3: String
                        _tmpKey_3 = _stmt.getText(0)
                        _tmpDisabledOptionsCollection = _collectionDisabledOptions.getValue(_tmpKey_3)
                        val _tmpCarouselRelation: DatabaseCarouselWithRelated?
                        val _tmpKey_4: String
                        _tmpKey_4 = _stmt.getText(0)
                        _tmpCarouselRelation = _collectionCarousel[_tmpKey_4]
                        val _tmpRichLinkRelation: DatabaseRichLink?
                        val _tmpKey_5: String
                        _tmpKey_5 = _stmt.getText(0)
                        _tmpRichLinkRelation = _collectionRichLink[_tmpKey_5]
                        val _tmpWebViewRelation: DatabaseWebView?
                        val _tmpKey_6: String
                        _tmpKey_6 = _stmt.getText(0)
                        _tmpWebViewRelation = _collectionWebView[_tmpKey_6]
                        val _tmpFormInputsRelation: DatabaseFormInputsWithRelated?
                        val _tmpKey_7: String
                        _tmpKey_7 = _stmt.getText(0)
                        _tmpFormInputsRelation = _collectionFormInputs[_tmpKey_7]
                        val _tmpFormResponseRelation: DatabaseFormResponseWithRelated?
                        val _tmpKey_8: String
                        _tmpKey_8 = _stmt.getText(0)
                        _tmpFormResponseRelation = _collectionFormResponse[_tmpKey_8]
                        val _tmpCitationsCollection: MutableList<DatabaseCitationWithRelated>
                        val _tmpKey_9: String
                        _tmpKey_9 = _stmt.getText(0)
                        _tmpCitationsCollection = _collectionCitations.getValue(_tmpKey_9)
                        // The value is stored under the replied-to id (_tmpKey), not under the
                        // reply's own entryId.
                        map.put(_tmpKey, DatabaseMessageWithRelated(_tmpMessage,_tmpAttachmentRelation,_tmpOptionsCollection,_tmpDisabledOptionsCollection,_tmpCarouselRelation,_tmpRichLinkRelation,_tmpWebViewRelation,_tmpFormInputsRelation,_tmpFormResponseRelation,_tmpCitationsCollection))
                    }
                }
            }
        } finally {
            // The statement is closed on every path, including the early return and any
            // IllegalArgumentException thrown by an enum converter.
            _stmt.close()
        }
    }

    /**
     * Stored text must match an enum name exactly, including case. Any other value throws
     * IllegalArgumentException, which aborts the whole relation fetch, not just that one row.
     */
    private fun __RoutingFailureType_stringToEnum(_value: String): RoutingFailureType = when (_value) {
        "Cancelled" ->  RoutingFailureType.Cancelled
        "SubmissionError" ->  RoutingFailureType.SubmissionError
        "RoutingError" ->  RoutingFailureType.RoutingError
        "None" ->  RoutingFailureType.None
        "Unknown" ->  RoutingFailureType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __RoutingType_stringToEnum(_value: String): RoutingType = when (_value) {
        "Conference" ->  RoutingType.Conference
        "Initial" ->  RoutingType.Initial
        "Transfer" ->  RoutingType.Transfer
        "Unknown" ->  RoutingType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Sets each map value to the DatabaseRoutingResult whose parentEntryId equals the key. With
     * several rows for one key, the last row read replaces the earlier ones.
     */
    internal fun __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(connection: SQLiteConnection, map: ArrayMap<String, DatabaseRoutingResult?>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound-parameter limit.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) {
                __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(connection, it)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (")
        val _inputSize = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfParentEntryId = getColumnIndex(_stmt, "parentEntryId")
            if (_columnIndexOfParentEntryId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfParentEntryId)
                if (map.containsKey(_tmpKey)) {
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
                    // The boolean is stored as an integer. Any non-zero value reads as true, so 2
                    // gives true, 0 gives false, and NULL gives null.
                    val _tmp: Int?
                    if (_stmt.isNull(6)) {
                        _tmp = null
                    } else {
                        // toInt keeps only the low 32 bits of the stored long.
                        _tmp = _stmt.getLong(6).toInt()
                    }
                    val _tmp_1: Int?
                    if (_tmp == null) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = if (_tmp != 0) {
                            1
                        } else {
                            0
                        }
                    }
                    val _tmp_2: Boolean?
                    if (_tmp_1 == null) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _tmp_1 == 1
                    }
                    val _tmp_3: Int?
                    if (_stmt.isNull(7)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(7).toInt()
                    }
                    val _tmpEstimatedWaitTime: EstimatedWaitTime?
                    if (_tmp_2 != null || _tmp_3 != null) {
                        _tmpEstimatedWaitTime = EstimatedWaitTime(_tmp_2,_tmp_3)
                    } else {
                        _tmpEstimatedWaitTime = null
                    }
                    // The constructor takes estimatedWaitTime before parentEntryId, which is not
                    // the column order of the SELECT.
                    map.put(_tmpKey, DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __RoutingWorkType_stringToEnum(_value: String): RoutingWorkType = when (_value) {
        "Accepted" ->  RoutingWorkType.Accepted
        "Cancelled" ->  RoutingWorkType.Cancelled
        "TransferError" ->  RoutingWorkType.TransferError
        "Transferred" ->  RoutingWorkType.Transferred
        "Assigned" ->  RoutingWorkType.Assigned
        "Declined" ->  RoutingWorkType.Declined
        "Unknown" ->  RoutingWorkType.Unknown
        "Closed" ->  RoutingWorkType.Closed
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Sets each map value to the DatabaseRoutingWorkResult whose parentEntryId equals the key. The
     * last matching row wins.
     */
    internal fun __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(connection: SQLiteConnection, map: ArrayMap<String, DatabaseRoutingWorkResult?>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound-parameter limit.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) {
                __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(connection, it)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (")
        val _inputSize = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfParentEntryId = getColumnIndex(_stmt, "parentEntryId")
            if (_columnIndexOfParentEntryId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfParentEntryId)
                if (map.containsKey(_tmpKey)) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpWorkType: RoutingWorkType
                    _tmpWorkType = __RoutingWorkType_stringToEnum(_stmt.getText(1))
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(2)
                    map.put(_tmpKey, DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun __StreamingTokenType_stringToEnum(_value: String): StreamingTokenType = when (_value) {
        "StreamingTokenValidation" ->  StreamingTokenType.StreamingTokenValidation
        "MessageStreamingToken" ->  StreamingTokenType.MessageStreamingToken
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Appends every DatabaseStreamingToken whose targetMessageIdentifier is a key to that key's
     * list. Existing list contents are kept, so the caller supplies the lists, usually empty.
     */
    internal fun __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<DatabaseStreamingToken>>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound-parameter limit.
        if (map.size > 999) {
            // The flag is true here, where the map values are lists; the single-valued fetchers
            // pass false.
            recursiveFetchArrayMap(map, true) {
                __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(connection, it)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason` FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` IN (")
        val _inputSize = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfTargetMessageIdentifier = getColumnIndex(_stmt,
                    "targetMessageIdentifier")
            if (_columnIndexOfTargetMessageIdentifier == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfTargetMessageIdentifier)
                // Only keys already present in map receive tokens. There is no ORDER BY, so the
                // tokens in a list follow SQLite's row order, not sequenceNumber.
                val _tmpRelation: ArrayList<DatabaseStreamingToken>? = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DatabaseStreamingToken
                    val _tmpTokenType: StreamingTokenType
                    _tmpTokenType = __StreamingTokenType_stringToEnum(_stmt.getText(0))
                    val _tmpSequenceNumber: Int
                    // sequenceNumber is stored as a long and narrowed with toInt, which keeps only
                    // the low 32 bits.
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
                    val _tmp: Int?
                    if (_stmt.isNull(5)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(5).toInt()
                    }
                    val _tmp_1: Int?
                    if (_tmp == null) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = if (_tmp != 0) {
                            1
                        } else {
                            0
                        }
                    }
                    val _tmp_2: Boolean?
                    if (_tmp_1 == null) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _tmp_1 == 1
                    }
                    val _tmpReason: String?
                    if (_stmt.isNull(6)) {
                        _tmpReason = null
                    } else {
                        _tmpReason = _stmt.getText(6)
                    }
                    val _tmpValid: StreamingTokenValidationResult?
                    if (_tmp_2 != null || _tmpReason != null) {
                        _tmpValid = StreamingTokenValidationResult(_tmp_2 ?: false,_tmpReason)
                    } else {
                        _tmpValid = null
                    }
                    _item_1 = DatabaseStreamingToken(_tmpTokenType,_tmpSequenceNumber,_tmpTimestamp,_tmpTargetMessageIdentifier,_tmpText,_tmpValid)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Sets each map value to the DatabaseUnknownEntry whose parentEntryId equals the key. The last
     * matching row wins.
     */
    internal fun __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(connection: SQLiteConnection, map: ArrayMap<String, DatabaseUnknownEntry?>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay below SQLite's bound-parameter limit.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) {
                __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(connection, it)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (")
        val _inputSize = map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for (_item in map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfParentEntryId = getColumnIndex(_stmt, "parentEntryId")
            if (_columnIndexOfParentEntryId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfParentEntryId)
                if (map.containsKey(_tmpKey)) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(1)
                    map.put(_tmpKey, DatabaseUnknownEntry(_tmpId,_tmpParentEntryId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the stored entry type text to ConversationEntryType by exact name. Any value not listed
     * throws IllegalArgumentException.
     */
    internal fun __ConversationEntryType_stringToEnum(_value: String): ConversationEntryType = when (_value) {
        "Message" ->  ConversationEntryType.Message
        "ProgressIndicator" ->  ConversationEntryType.ProgressIndicator
        "TypingStoppedIndicator" ->  ConversationEntryType.TypingStoppedIndicator
        "UnknownEntry" ->  ConversationEntryType.UnknownEntry
        "RoutingResult" ->  ConversationEntryType.RoutingResult
        "DeliveryAcknowledgement" ->  ConversationEntryType.DeliveryAcknowledgement
        "StreamingToken" ->  ConversationEntryType.StreamingToken
        "ParticipantChanged" ->  ConversationEntryType.ParticipantChanged
        "ReadAcknowledgement" ->  ConversationEntryType.ReadAcknowledgement
        "TypingStartedIndicator" ->  ConversationEntryType.TypingStartedIndicator
        "TypingIndicator" ->  ConversationEntryType.TypingIndicator
        "RoutingWorkResult" ->  ConversationEntryType.RoutingWorkResult
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }


  /**
   * Fills in the values of a map keyed by entry identifier. Each key present in _map gets a fully
   * related entry; keys with no matching row keep whatever value they already had.
   */
  private fun __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseConversationEntryWithRelated?>) {
    val _sortedMap: ArrayMap<String, DatabaseConversationEntryWithRelated?> = _map
    if (_sortedMap.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bind-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `identifier` IN (")
    val _inputSize: Int = _sortedMap.size
    appendPlaceholders(_stringBuilder, _inputSize)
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
      var _columnIndexOfEntryId: Int = getColumnIndex(_stmt, "identifier")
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
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `conversationId`,`subject`,`entryId` FROM `DatabaseActiveParticipant` WHERE `conversationId` IN (")
    val _inputSize: Int = _sortedMap.size
    appendPlaceholders(_stringBuilder, _inputSize)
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
      var _columnIndexOfConversationId: Int = getColumnIndex(_stmt, "conversationId")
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
          _tmpConversationId = convertByteToUUID(_stmt.getBlob(0))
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
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (")
    val _inputSize: Int = _sortedMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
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
      var _columnIndexOfTranscriptedTimestamp: Int = getColumnIndex(_stmt, "transcriptedTimestamp")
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


  /**
   * Loads conversation entries, with all their relations, for sets of conversation keys.
   */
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
            val _entries: ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> =
                    ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>()
            val _entryMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _messageMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _result: ArrayMap<String, DatabaseRoutingResult?> =
                    ArrayMap<String, DatabaseRoutingResult?>()
            val _work: ArrayMap<String, DatabaseRoutingWorkResult?> =
                    ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _messageStreamingTokens: ArrayMap<String, ArrayList<DatabaseStreamingToken>> =
                    ArrayMap<String, ArrayList<DatabaseStreamingToken>>()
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
            val _entries: ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> =
                    ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>>()
            val _entryMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _messageMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _result: ArrayMap<String, DatabaseRoutingResult?> =
                    ArrayMap<String, DatabaseRoutingResult?>()
            val _work: ArrayMap<String, DatabaseRoutingWorkResult?> =
                    ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _messageStreamingTokens: ArrayMap<String, ArrayList<DatabaseStreamingToken>> =
                    ArrayMap<String, ArrayList<DatabaseStreamingToken>>()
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


  public companion object {
    /**
     * No converters need to be supplied at database setup. The pre-chat error converter is called
     * directly as an object.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
