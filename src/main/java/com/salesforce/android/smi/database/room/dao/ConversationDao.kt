/*
 * Declares Room queries for conversations: loading one or many together with their related
 * records, watching a filtered list as a Flow, and updating the activity time and high watermarks.
 * Queries marked @Transaction read the conversation rows and their relations within one
 * transaction. The two list queries share one SQL filter, so the suspend form and the Flow form
 * return the same rows for the same arguments.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
public abstract class ConversationDao : UpsertBaseDao<DatabaseConversation>() {
    /**
     * Returns null when no conversation has this identifier; LIMIT 1 caps the result at one row.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseConversation WHERE identifier = :identifier LIMIT 1")
    public abstract suspend fun read(identifier: UUID): DatabaseConversationWithRelated?

    @Transaction
    @Query(
        """
            SELECT * FROM DatabaseConversation
            WHERE
                CASE WHEN :isBefore THEN IFNULL(createdAt, 0) < :timestamp
                    ELSE IFNULL(createdAt, 0) > :timestamp END
                AND CASE WHEN :identifier IS NOT NULL THEN identifier = :identifier
                    ELSE identifier = identifier END
            ORDER BY
                CASE WHEN :sortByActivity THEN lastActivityTimestamp END DESC,
                createdAt DESC
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END"""
    )
    /**
     * Conversations created before (isBefore) or after timestamp, optionally only the one with
     * identifier, newest activity first when sortByActivity, then newest first. A limit of 0 means
     * no limit.
     */
    public abstract suspend fun readList(
        limit: Int,
        identifier: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        sortByActivity: Boolean = true,
        isBefore: Boolean = true,
    ): List<DatabaseConversationWithRelated>

    /**
     * CASE lets one statement serve both directions. A null createdAt counts as 0, so with
     * isBefore true and the default Long.MAX_VALUE every row passes, while isBefore false with
     * timestamp 0 drops rows without a createdAt. When sortByActivity is false the first sort key
     * is null for every row, which leaves createdAt DESC as the order, and SQLite reads LIMIT -1
     * as no limit.
     */
    @Transaction
    @Query(
        """
            SELECT * FROM DatabaseConversation
            WHERE
                CASE WHEN :isBefore THEN IFNULL(createdAt, 0) < :timestamp
                    ELSE IFNULL(createdAt, 0) > :timestamp END
                AND CASE WHEN :identifier IS NOT NULL THEN identifier = :identifier
                    ELSE identifier = identifier END
            ORDER BY
                CASE WHEN :sortByActivity THEN lastActivityTimestamp END DESC,
                createdAt DESC
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END"""
    )
    /**
     * Uses the same filter, order and limit as readList, but Room re-runs the query and emits a
     * new list whenever the tables it reads change.
     */
    public abstract fun readListAsFlow(
        limit: Int,
        identifier: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        sortByActivity: Boolean = true,
        isBefore: Boolean = true,
    ): Flow<List<DatabaseConversationWithRelated>>

    /**
     * Only moves the timestamp forward: with 100 stored, 90 changes 0 rows and 120 changes 1. A
     * null stored value also fails the comparison, so this query never sets it. Returns the count
     * of rows changed.
     */
    @Query("UPDATE DatabaseConversation SET lastActivityTimestamp = :timestamp WHERE identifier = :conversationId AND lastActivityTimestamp < :timestamp")
    public abstract suspend fun updateLastActivityTimestamp(conversationId: UUID, timestamp: Long): Int

    /**
     * Updates the inbound high watermark.
     */
    @Update(entity = DatabaseConversation::class)
    public abstract suspend fun updatePartial(update: ConversationInboundHighWatermarkUpdate): Int

    /**
     * Updates the outbound high watermark.
     */
    @Update(entity = DatabaseConversation::class)
    public abstract suspend fun updatePartial(update: ConversationOutboundHighWatermarkUpdate): Int

    public companion object
}
