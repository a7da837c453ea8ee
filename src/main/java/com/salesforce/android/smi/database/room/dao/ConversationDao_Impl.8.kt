package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenuWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

@Suppress("UNCHECKED_CAST")
public class ConversationDao_Impl(
  __db: RoomDatabase,
) : ConversationDao() {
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
              citation = _tmpEntity,
              citedReference = _tmpCitedReference,
              details = _tmpDetails,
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

  private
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
              message = _tmpMessage,
              image = _tmpAttachment,
              options = _tmpOptionsCollection,
              selectedOptions = _tmpSelectedOptionsCollection,
              carouselValue = _tmpCarousel,
              richLink = _tmpRichLink,
              webView = _tmpWebView,
              formInput = _tmpFormInput,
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
              participantUpdateTile = _tmpMenu,
              options = _tmpOptionsCollection,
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

  private
      /**
       * Appends participant-change entries to the list already stored under each entryId key.
       */
      fun __fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>) {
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
              entries = _tmpEntries,
              participant = _tmpParticipant_1,
              participantUpdatedMenu = _tmpMenu,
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
}
