package com.salesforce.android.smi.database.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

import java.util.UUID

@Dao
internal abstract class ConversationEntryDao : BaseDao {
    /**
     * Insert an item into the database, replacing on ID collision
     *
     * @param subject Thing to be saved to the database
     *
     * @return The rowID of the last inserted db row
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(subject: DatabaseConversationEntry): Long

    /**
     * Returns the ConversationEntry entries that belong to this conversation
     *
     * @param conversationIdentifier
     * @param limitLoadedEntriesTo Max allowed size
     * @param includeLoadablePreviousConversationEntries Whether or not the previous conversation entry should be included in the results
     *
     * @return Paging source for the provided conversation's entries.
     */
    @Query(SELECT_CONVERSATION_ENTRY_PAGED_LIST)
    abstract fun readPagedList(
        conversationIdentifier: UUID,
        limitLoadedEntriesTo: Long = Long.MAX_VALUE,
        includeLoadablePreviousConversationEntries: Boolean = true
    ): PagingSource<Int, DatabaseConversationEntry>

    /**
     * Update the status of a given ConversationEntry
     *
     * @param identifier of the target entry
     * @param status to update the entry with
     */
    @Query("UPDATE DatabaseConversationEntry SET status = :status WHERE identifier = :identifier")
    abstract suspend fun updateStatus(identifier: String, status: ConversationEntryStatus)

    /**
     * Update the error message + code of a given ConversationEntry
     *
     * @param identifier of the target entry
     * @param errorType Error Type enum serialized as a string
     * @param errorCode Integer error code. Nullable.
     */
    @Query("UPDATE DatabaseConversationEntry SET errorInfo = :errorType, errorCode = :errorCode WHERE identifier = :identifier")
    abstract suspend fun updateError(identifier: String, errorType: String, errorCode: Int?)

    companion object {
        // Entries come newest first because of timestamp DESC, so LIMIT keeps the most recent
        // limitLoadedEntriesTo rows. The Long.MAX_VALUE default leaves the list effectively
        // uncapped. The two message type values are written into the SQL text from the enum, so
        // renaming either one changes which rows the filter excludes.
        const val SELECT_CONVERSATION_ENTRY_PAGED_LIST =
            """
                select * from DatabaseConversationEntry
                where conversationId = :conversationIdentifier
                and ((NOT :includeLoadablePreviousConversationEntries)
                OR (messageType not IN ('${DatabaseConversationEntry.Companion.MessageType.UNKNOWN}', '${DatabaseConversationEntry.Companion.MessageType.CUSTOMER_PREVIOUSLY_DISCONNECTED}')))
                order by timestamp DESC
                LIMIT :limitLoadedEntriesTo
                """
    }
}
