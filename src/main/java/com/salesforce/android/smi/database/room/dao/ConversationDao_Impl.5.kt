package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.converters.MapConverter
import com.salesforce.android.smi.database.room.converters.UrlConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextContentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType

/**
 * Relationship loaders for ConversationDao. Each loader takes a map whose keys are the parent ids
 * to load, queries the child table with one IN list, and writes results back into that same map.
 */
class ConversationDao_Impl : ConversationDao() {

    /**
     * Fills map with each carousel keyed by parentEntryId, together with its item list and
     * attachment list. Values already present are replaced only for keys that have a carousel row.
     */
    private fun __fetchRelationshipDatabaseCarouselAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentDatabaseCarouselWithRelated(
        connection: SQLiteConnection,
        map: ArrayMap<String, DatabaseCarouselWithRelated>,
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
        map: ArrayMap<String, DatabaseRichLink>,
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
        map: ArrayMap<String, DatabaseWebView>,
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
        map: LongSparseArray<DatabaseSelectInputWithRelated>,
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
        map: LongSparseArray<DatabaseDatePickerInput>,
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
}
