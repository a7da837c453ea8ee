/*
 * Loads one page of conversation entries together with their related records, for Room's
 * limit-offset paging. convertRows runs the page query twice on one prepared statement. The first
 * pass fills nine maps with placeholder values under each row's key. The dao's relationship
 * helpers then receive those maps, and the second pass builds each entry by reading its related
 * records from them. Most maps are keyed by entryId, while the reply and streaming-token maps are
 * keyed by identifier, and all of this runs on one read-only connection.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.convertByteToUUID
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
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
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType

import java.util.UUID

import kotlin.collections.getValue

/**
 * Holds the concrete dao because convertRows calls its relationship fetchers, its enum converter
 * and its database; query, database and tables go to the base paging source.
 */
internal class ConversationEntryPagingSource(
    query: RoomRawQuery,
    private val dao: ConversationDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<DatabaseConversationEntryWithRelated>(query, database, *tables) {
  /**
   * Turns the rows of the page query into populated entries in row order; with no rows, the
   * helpers still get the empty maps and the result is an empty list.
   */
  override suspend fun convertRows(
    query: RoomRawQuery,
    itemCount: Int
  ): List<DatabaseConversationEntryWithRelated> {
    // Read-only and outside a transaction; both passes and every relationship fetch use this one
    // connection.
    return performSuspending(dao.db, true, false) { _connection
        ->
      val _stmtQuery: SQLiteStatement = _connection.prepare(query.sql)
      // The query's own binding function fills its arguments before the first step, and the later
      // reset leaves these bindings in place.
      query.getBindingFunction().invoke(_stmtQuery)
      try {
        // Each lookup throws if the query returns no column with that name, so the page query must
        // select every entry column under these names.
        val _columnIndexOfSenderDisplayName: Int =
          getColumnIndexOrThrow(_stmtQuery, "senderDisplayName")
        val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_stmtQuery, "conversationId")
        val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmtQuery, "identifier")
        val _cursorIndexOfEntryType: Int = getColumnIndexOrThrow(_stmtQuery, "entryType")
        val _cursorIndexOfTranscriptedTimestamp: Int =
          getColumnIndexOrThrow(_stmtQuery, "transcriptedTimestamp")
        val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmtQuery, "timestamp")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmtQuery, "status")
        val _cursorIndexOfEntryId_1: Int = getColumnIndexOrThrow(_stmtQuery, "entryId")
        val _cursorIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmtQuery, "isDirty")
        val _cursorIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmtQuery, "errorMessage")
        val _cursorIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmtQuery, "errorCode")
        // Each map pairs a parent key with its related record. The first pass puts every key in
        // with null or an empty list, so the helper calls below receive maps whose keys are
        // already in place.
        val _collectionSender: ArrayMap<String, DatabaseParticipant?> = ArrayMap()
        val _collectionAbstractMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
        val
        _collectionEntries:
          ArrayMap<String, ArrayList<DatabaseEntriesWithRelated>> =
          ArrayMap()
        val _collectionParentMessage: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
        val _collectionReply: ArrayMap<String, DatabaseMessageWithRelated?> = ArrayMap()
        val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> = ArrayMap()
        val _collectionRoutingWorkResults: ArrayMap<String, DatabaseRoutingWorkResult?> =
          ArrayMap()
        val _collectionStreamingTokens:
          ArrayMap<String, ArrayList<DatabaseStreamingToken>> =
          ArrayMap()
        val _collectionUnknownEntry: ArrayMap<String, DatabaseUnknownEntry?> = ArrayMap()
        // First pass: collect the keys of all related rows
        while (_stmtQuery.step()) {
          // entryId is read again for each map; if a later row repeats an entryId, it only
          // overwrites a null with another null.
          val _tmpKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          _collectionSender.put(_tmpKey, null)
          val _tmpKey_1: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          _collectionAbstractMessage.put(_tmpKey_1, null)
          val _tmpKey_2: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          // The containsKey check keeps one list per key, so a repeated key never replaces a list
          // already placed for it.
          if (!_collectionEntries.containsKey(_tmpKey_2)) {
            _collectionEntries.put(_tmpKey_2, ArrayList())
          }
          val _tmpKey_3: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          _collectionParentMessage.put(_tmpKey_3, null)
          // The reply relation is keyed by identifier, not entryId.
          val _tmpKey_4: String = _stmtQuery.getText(_cursorIndexOfIdentifier)
          _collectionReply.put(_tmpKey_4, null)
          val _tmpKey_5: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          _collectionRoutingResult.put(_tmpKey_5, null)
          val _tmpKey_6: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          _collectionRoutingWorkResults.put(_tmpKey_6, null)
          val _tmpKey_7: String = _stmtQuery.getText(_cursorIndexOfIdentifier)
          if (!_collectionStreamingTokens.containsKey(_tmpKey_7)) {
            _collectionStreamingTokens.put(_tmpKey_7, ArrayList())
          }
          val _tmpKey_8: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          _collectionUnknownEntry.put(_tmpKey_8, null)
        }
        // Rewinds the statement so the second loop walks the same rows from the start without
        // preparing the query again.
        _stmtQuery.reset()
        // Every map goes to its fetch helper before the second pass, because that pass only reads
        // values from the maps and runs no queries of its own.
        dao.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipant(_connection,
            _collectionSender)
        dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated(_connection,
            _collectionAbstractMessage)
        dao.__fetchRelationshipDatabaseEntriesAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseEntriesWithRelated(_connection,
            _collectionEntries)
        dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionParentMessage)
        // Uses the same fetch variant as the parent-message relation, but its map holds identifier
        // keys.
        dao.__fetchRelationshipDatabaseMessageAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageDatabaseMessageWithRelated_1(_connection,
            _collectionReply)
        dao.__fetchRelationshipDatabaseRoutingResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingResult(_connection,
            _collectionRoutingResult)
        dao.__fetchRelationshipDatabaseRoutingWorkResultAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseRoutingWorkResult(_connection,
            _collectionRoutingWorkResults)
        dao.__fetchRelationshipDatabaseStreamingTokenAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadStreamingTokenDatabaseStreamingToken(_connection,
            _collectionStreamingTokens)
        dao.__fetchRelationshipDatabaseUnknownEntryAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadEventDatabaseUnknownEntry(_connection,
            _collectionUnknownEntry)
        val _result: MutableList<DatabaseConversationEntryWithRelated> = mutableListOf()
        // Second pass: build each entry together with its fetched related rows
        while (_stmtQuery.step()) {
          val _item: DatabaseConversationEntryWithRelated
          val _tmpSenderDisplayName: String
          _tmpSenderDisplayName = _stmtQuery.getText(_columnIndexOfSenderDisplayName)
          val _tmpConversationId: UUID
          // conversationId is stored as bytes and converted back to a UUID here.
          _tmpConversationId = convertByteToUUID(_stmtQuery.getBlob(_cursorIndexOfConversationId))
          val _tmpIdentifier: String
          _tmpIdentifier = _stmtQuery.getText(_cursorIndexOfIdentifier)
          val _tmpEntryType: ConversationEntryType
          _tmpEntryType =
            dao.__ConversationEntryType_stringToEnum(_stmtQuery.getText(_cursorIndexOfEntryType))
          val _tmpTranscriptedTimestamp: Long?
          if (_stmtQuery.isNull(_cursorIndexOfTranscriptedTimestamp)) {
            _tmpTranscriptedTimestamp = null
          } else {
            _tmpTranscriptedTimestamp = _stmtQuery.getLong(_cursorIndexOfTranscriptedTimestamp)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmtQuery.getLong(_cursorIndexOfTimestamp)
          val _tmpStatus: ConversationEntryStatus
          // Status is stored as an integer, read as a Long, narrowed to Int, then mapped by
          // ConversationEntryStatusConverter.
          _tmpStatus = ConversationEntryStatusConverter.intToStatus(_stmtQuery.getLong(_cursorIndexOfStatus).toInt())
          val _tmpEntryId_1: String
          _tmpEntryId_1 = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          val _tmpIsDirty: Boolean
          // Any non-zero stored value counts as dirty: 1 or 2 gives true, and 0 gives false.
          _tmpIsDirty = _stmtQuery.getLong(_cursorIndexOfIsDirty).toInt() != 0
          // An error object exists when at least one of errorMessage or errorCode is set. For
          // example, errorCode 500 with a NULL message gives DatabaseNetworkError(null, 500),
          // while two NULLs give no error.
          val _tmpError: DatabaseNetworkError?
          val _tmp_1: String?
          if (_stmtQuery.isNull(_cursorIndexOfErrorMessage) &&
              _stmtQuery.isNull(_cursorIndexOfErrorCode)) {
            _tmpError = null
          } else {
            if (_stmtQuery.isNull(_cursorIndexOfErrorMessage)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmtQuery.getText(_cursorIndexOfErrorMessage)
            }
            val _tmp_2: Int?
            if (_stmtQuery.isNull(_cursorIndexOfErrorCode)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmtQuery.getLong(_cursorIndexOfErrorCode).toInt()
            }
            _tmpError = DatabaseNetworkError(_tmp_1, _tmp_2)
          }
          val _tmpEntry: DatabaseConversationEntry =
            DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId,
                _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus,
                _tmpError, _tmpEntryId_1, _tmpIsDirty)
          // Sender is the one relation that must be present: if its map value is still null after
          // the fetch, error() throws IllegalStateException and the page load fails.
          val _tmpSenderKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          val _tmpSender: DatabaseParticipant? = _collectionSender.get(_tmpSenderKey)
          if (_tmpSender == null) {
            error("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
          }
          val _tmpAbstractMessageKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          // The single-record relations other than sender may be null and are passed on as null.
          val _tmpAbstractMessage: DatabaseMessageWithRelated? = _collectionAbstractMessage.get(_tmpAbstractMessageKey)
          val _tmpEntriesKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          // getValue cannot miss here because the first pass put an empty list under every
          // entryId; an entry with no related rows gets that empty list.
          val _tmpEntriesCollection: MutableList<DatabaseEntriesWithRelated> =
            _collectionEntries.getValue(_tmpEntriesKey)
          val _tmpParentMessageKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          val _tmpParentMessage: DatabaseMessageWithRelated? = _collectionParentMessage.get(_tmpParentMessageKey)
          // Reply and streaming tokens are looked up by this row's identifier, the same key the
          // first pass used for them.
          val _tmpReplyKey: String = _stmtQuery.getText(_cursorIndexOfIdentifier)
          val _tmpReply: DatabaseMessageWithRelated? = _collectionReply.get(_tmpReplyKey)
          val _tmpRoutingResultKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          val _tmpRoutingResult: DatabaseRoutingResult? =
            _collectionRoutingResult.get(_tmpRoutingResultKey)
          val _tmpRoutingWorkResultsKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          val _tmpRoutingWorkResultsCollection: DatabaseRoutingWorkResult? =
            _collectionRoutingWorkResults.get(_tmpRoutingWorkResultsKey)
          val _tmpStreamingTokensKey: String = _stmtQuery.getText(_cursorIndexOfIdentifier)
          // The first pass also put a list under every identifier, so this getValue cannot throw.
          val _tmpStreamingTokensCollection: MutableList<DatabaseStreamingToken> =
            _collectionStreamingTokens.getValue(_tmpStreamingTokensKey)
          val _tmpUnknownEntryKey: String = _stmtQuery.getText(_cursorIndexOfEntryId_1)
          val _tmpUnknownEntry: DatabaseUnknownEntry? =
            _collectionUnknownEntry.get(_tmpUnknownEntryKey)
          _item =
            DatabaseConversationEntryWithRelated(_tmpEntry, _tmpSender, _tmpAbstractMessage,
                _tmpEntriesCollection, _tmpParentMessage, _tmpReply, _tmpRoutingResult,
                _tmpRoutingWorkResultsCollection, _tmpStreamingTokensCollection,
                _tmpUnknownEntry)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the sender check
        // throws.
        _stmtQuery.close()
      }
    }
  }
}
