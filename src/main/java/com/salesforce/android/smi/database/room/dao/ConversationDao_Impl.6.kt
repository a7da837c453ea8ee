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
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

// Private helpers that load relations for conversation entries and turn stored strings
// back into enum values.
public class ConversationDao_Impl(
  __db: RoomDatabase,
) : ConversationDao() {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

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
  private fun __fetchRelationshipDatabaseFormInputsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseFormInputsWithRelated(connection: SQLiteConnection, _map: ArrayMap<String, DatabaseFormInputsWithRelated>) {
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
  private fun __fetchRelationshipDatabaseInputValueAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentFormInputDatabaseInputValueWithRelated(connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DatabaseInputValueWithRelated>>) {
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
}
