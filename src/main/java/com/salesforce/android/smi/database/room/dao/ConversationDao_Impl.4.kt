package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels

// Loads related rows (pre-chat fields, participants, attachments, option items and items with
// interactions) for a batch of parent keys.
public class ConversationDao_Impl : ConversationDao() {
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
  private fun __fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseParticipant>) {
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
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseAttachment>) {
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
  private fun __fetchRelationshipDatabaseItemWithInteractionsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseItemWithInteractionsWithRelated(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseItemWithInteractionsWithRelated>>) {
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
  private fun __fetchRelationshipDatabaseAttachmentAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseAttachment_1(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseAttachment>>) {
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
}
