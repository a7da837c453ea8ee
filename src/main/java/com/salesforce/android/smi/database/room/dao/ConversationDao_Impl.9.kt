package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

/**
 * The suppressions cover the leading-underscore local names and the unchecked casts throughout the
 * class. They have no effect at runtime.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier", "SpellCheckingInspection", "LocalVariableName", "LocalVariableName", "UNCHECKED_CAST", "UNCHECKED_CAST", "UNCHECKED_CAST")
public class ConversationDao_Impl() :
    ConversationDao(){
    /**
     * Fills each value of map with the DatabaseMessage whose inReplyToMessageId equals that key,
     * plus all of its related children. Keys with no replying message keep their existing value.
     * If several messages reply to the same key, each matching row overwrites the previous one, so
     * the last row returned wins.
     */
    private fun __fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(connection: SQLiteConnection, map: ArrayMap<String, DatabaseMessageWithRelated?>) {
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
            val _collectionOptions: ArrayMap<String, ArrayList<DatabaseOptionItem>> =
                ArrayMap()
            val _collectionDisabledOptions: ArrayMap<String, ArrayList<DatabaseOptionItem>> =
                ArrayMap()
            val _collectionCarousel: ArrayMap<String, DatabaseCarouselWithRelated?> =
                ArrayMap()
            val _collectionRichLink: ArrayMap<String, DatabaseRichLink?> = ArrayMap()
            val _collectionWebView: ArrayMap<String, DatabaseWebView?> = ArrayMap()
            val _collectionFormInputs: ArrayMap<String, DatabaseFormInputsWithRelated?> =
                ArrayMap()
            val _collectionFormResponse: ArrayMap<String, DatabaseFormResponseWithRelated?> =
                ArrayMap()
            val _collectionCitations: ArrayMap<String, ArrayList<DatabaseCitationWithRelated>> =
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
                        val _tmpOptionsCollection: ArrayList<DatabaseOptionItem>
                        val _tmpKey_2: String
                        _tmpKey_2 = _stmt.getText(0)
                        // getValue is safe here because the first pass gave every entryId an empty
                        // list. A message with no options therefore gets an empty list, never
                        // null.
                        _tmpOptionsCollection = _collectionOptions.getValue(_tmpKey_2)
                        val _tmpDisabledOptionsCollection: ArrayList<DatabaseOptionItem>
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
                        val _tmpCitationsCollection: ArrayList<DatabaseCitationWithRelated>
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
    private fun __fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(connection: SQLiteConnection, map: ArrayMap<String, DatabaseRoutingResult?>) {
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
    private fun __fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(connection: SQLiteConnection, map: ArrayMap<String, DatabaseRoutingWorkResult?>) {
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
    private fun __fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<DatabaseStreamingToken>>) {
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
    private fun __fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(connection: SQLiteConnection, map: ArrayMap<String, DatabaseUnknownEntry?>) {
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
    private fun __ConversationEntryType_stringToEnum(_value: String): ConversationEntryType = when (_value) {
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

}
