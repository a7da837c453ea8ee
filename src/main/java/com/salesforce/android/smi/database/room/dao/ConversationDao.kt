package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.relations.Conversation

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
public abstract class ConversationDao : UpsertBaseDao() {
    @Query("SELECT * FROM DatabaseConversation WHERE conversationId = :conversationId")
    public abstract suspend fun read(conversationId: UUID): Conversation?

    @Transaction
    @Query(
        """
            SELECT * FROM DatabaseConversation
            WHERE lastActivityTimestamp < :olderThan
            ${"AND (messageCount > 0 OR entryEventCount > 0) --only return conversations with interactions"}
            ${"AND (:isIncludeArchived OR isArchived = 0) --if should include isArchived or not"}
            ${"AND (:isOnlyActive = 0 OR isActive = 1) --if should only return active rows"}
            ${"AND (:conversationId IS NULL OR conversationId = :conversationId) --optional: filtered by conversationId"}
            ORDER BY pendingMessages DESC, lastActivityTimestamp DESC
            LIMIT :limit"""
    )
    /**
     * Returns only conversations with at least one message or entry event. Their
     * lastActivityTimestamp must be strictly below olderThan. By default archived rows are left
     * out and only active rows are kept. Rows with pending messages come first, then the most
     * recent.
     */
    public abstract suspend fun readList(
        limit: Int,
        conversationId: UUID? = null,
        olderThan: Long = Long.MAX_VALUE,
        isIncludeArchived: Boolean = false,
        isOnlyActive: Boolean = true,
    ): List<Conversation>

    @Transaction
    @Query(
        """
            SELECT * FROM DatabaseConversation
            WHERE lastActivityTimestamp < :olderThan
            AND (messageCount > 0 OR entryEventCount > 0) --only return conversations with interactions
            AND (:isIncludeArchived OR isArchived = 0) --if should include isArchived or not
            AND (:isOnlyActive = 0 OR isActive = 1) --if should only return active rows
            AND (:conversationId IS NULL OR conversationId = :conversationId) --optional: filtered by conversationId
            ORDER BY pendingMessages DESC, lastActivityTimestamp DESC
            LIMIT :limit"""
    )
    /**
     * Same filters and order as readList. The Flow emits again whenever the queried tables change.
     */
    public abstract fun readListAsFlow(
        limit: Int,
        conversationId: UUID? = null,
        olderThan: Long = Long.MAX_VALUE,
        isIncludeArchived: Boolean = false,
        isOnlyActive: Boolean = true,
    ): Flow<List<Conversation>>

    /**
     * The timestamp only moves forward. An older or equal value leaves the row unchanged, and so
     * does an unknown conversationId.
     */
    @Query("UPDATE DatabaseConversation SET lastActivityTimestamp = :timestamp WHERE conversationId = :conversationId AND lastActivityTimestamp < :timestamp")
    public abstract suspend fun updateLastActivityTimestamp(conversationId: UUID, timestamp: Long)

    /**
     * Updates the inbound high watermark.
     */
    @Update(entity = DatabaseConversation::class)
    public abstract suspend fun updatePartial(entity: ConversationInboundHighWatermarkUpdate): Int

    /**
     * Updates the outbound high watermark.
     */
    @Update(entity = DatabaseConversation::class)
    public abstract suspend fun updatePartial(entity: ConversationOutboundHighWatermarkUpdate): Int

    public companion object
}
