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
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ConversationDao_Impl(
    __db: RoomDatabase,
) : ConversationDao() {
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
}
