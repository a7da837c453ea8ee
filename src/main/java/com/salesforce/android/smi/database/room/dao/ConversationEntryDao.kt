package com.salesforce.android.smi.database.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

import java.util.UUID

@Dao
abstract class ConversationEntryDao {
    /**
     * Insert an item into the database, leaving an existing row with the same key as it is
     *
     * @return The rowID of the inserted row, or -1 when it was ignored
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entry: DatabaseConversationEntry): Long

    /**
     * Insert an item into the database, replacing on ID collision
     *
     * @param entry Thing to be saved to the database
     *
     * @return The rowID of the last inserted db row
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(entry: DatabaseConversationEntry): Long

    /**
     * Returns the ConversationEntry entries that belong to this conversation
     *
     * @param conversationId
     * @param timestamp Entries strictly before (or, with before = false, after) this timestamp
     *
     * @return Paging source for the provided conversation's entries, newest first.
     */
    @Query(SELECT_CONVERSATION_ENTRY_PAGED_LIST)
    abstract fun readPagedList(
        conversationId: UUID,
        timestamp: Long = Long.MAX_VALUE,
        before: Boolean = true
    ): PagingSource<Int, DatabaseConversationEntryWithRelated>

    /**
     * Update the status of a given ConversationEntry
     *
     * @param entryId entryId or identifier of the target entry
     * @param status to update the entry with
     */
    @Query("UPDATE DatabaseConversationEntry SET status = :status WHERE (entryId = :entryId OR identifier = :entryId) AND (status = 1 OR status <= :status)")
    abstract suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int

    /**
     * Update the error message + code of a given ConversationEntry
     *
     * @param entryId entryId or identifier of the target entry
     * @param errorMessage Error message. Nullable.
     * @param errorCode Integer error code. Nullable.
     */
    @Query("UPDATE DatabaseConversationEntry SET errorMessage = :errorMessage, errorCode = :errorCode WHERE (entryId = :entryId OR identifier = :entryId)")
    abstract suspend fun updateError(entryId: String, errorMessage: String?, errorCode: Int?): Int

    companion object {
        // Entries come newest first because of timestamp DESC.
        const val SELECT_CONVERSATION_ENTRY_PAGED_LIST =
            """
            SELECT * FROM DatabaseConversationEntry
            WHERE conversationId = :conversationId
                AND CASE WHEN :before THEN timestamp < :timestamp
                    ELSE timestamp > :timestamp END
            ORDER BY timestamp DESC
                """
    }
}
