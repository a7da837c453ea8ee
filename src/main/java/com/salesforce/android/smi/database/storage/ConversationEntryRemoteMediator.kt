/*
 * Keeps a conversation's locally stored entries topped up for the Paging library by fetching pages
 * from the remote API as the user scrolls. When Paging calls load, the mediator takes an anchor
 * timestamp from the pages already shown, fetches a page in the matching direction and passes it
 * to saveConversationEntries. Entries never go straight to the UI; they appear once the local
 * paging source reads the saved rows. Both the fetch and the save are injected as suspend
 * functions.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

@OptIn(ExperimentalPagingApi::class)
class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val getConversationEntries: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>>,
    private val saveConversationEntries: suspend (List<ConversationEntry>) -> Unit
) : RemoteMediator<Int, DatabaseConversationEntryWithRelated>() {

    companion object {
        private val TAG = ConversationEntryRemoteMediator::class.java.name
    }

    private val logger = Logger.getLogger(TAG)

    /**
     * Paging then shows the cached local data at startup without first firing a remote REFRESH; a
     * REFRESH only runs when Paging asks for one later.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationEntryWithRelated>
    ): MediatorResult {

        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")

        // The anchor is the edge entry nearest the load direction that isn't flagged isDirty. If
        // REFRESH is used, or no clean entry exists, the timestamp is null and the query runs with
        // no anchor.
        val entry = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> state.pages.firstCleanEntryAscending()
            LoadType.APPEND -> state.pages.firstCleanEntryDescending()
        }

        val timestamp = entry?.conversationEntry?.timestamp
        // Paging's initialLoadSize applies only to REFRESH; PREPEND and APPEND each fetch pageSize
        // entries.
        val loadSize = if (loadType == LoadType.REFRESH) {
            state.config.initialLoadSize
        } else {
            state.config.pageSize
        }

        return load(timestamp, loadSize, loadType)
    }

    /**
     * PREPEND fetches entries ascending from the anchor, while APPEND and REFRESH both fetch
     * descending.
     */
    private fun getToQueryDirection(type: LoadType) = when (type) {
        LoadType.PREPEND -> QueryDirection.Ascending
        LoadType.APPEND, LoadType.REFRESH -> QueryDirection.Descending
    }

    private suspend fun load(timestamp: Long?, size: Int, type: LoadType): MediatorResult {
        try {
            val direction = getToQueryDirection(type)
            logger.log(
                Level.INFO,
                "Querying entries - conversationId: $conversationId | timestamp: $timestamp | direction $direction"
            )

            // Any exception from the fetch, the logging or the save is caught below and returned
            // as MediatorResult.Error rather than thrown to Paging.
            val result = getConversationEntries(conversationId, size, timestamp, direction)
            if (result is Result.Success) {
                logger.log(
                    Level.INFO, "Query Success response: entries found - ${result.data.size} | " +
                            "start: ${result.data.first().timestamp} | " +
                            "end: ${result.data.last().timestamp}"
                )
                saveConversationEntries(result.data)
                // false marks the end as not reached, so Paging may ask for this direction again
                // after the saved rows show up.
                return MediatorResult.Success(false)
            } else if (result == Result.Empty) {
                logger.log(Level.INFO, "Query Empty response")
                // An empty response marks the end of pagination in this direction, which stops
                // further loads of this type.
                return MediatorResult.Success(true)
            } else if (result is Result.Error) {
                logger.log(Level.WARNING, "Query Error response: ${result.exception.message}")
                return MediatorResult.Error(result.exception)
            } else {
                // Covers any Result subtype other than Success, Empty or Error, so an unexpected
                // response still fails the load.
                val error = MediatorResult.Error(Exception("Query unknown response"))
                logger.log(Level.WARNING, error.throwable.message)
                return error
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
            return MediatorResult.Error(e)
        }
    }

    /**
     * Walks pages and their entries from the last backward and returns the first entry whose
     * isDirty is false. With pages [[a,b],[c(dirty)]], it skips c and returns b.
     */
    private fun List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>.firstCleanEntryDescending(): DatabaseConversationEntryWithRelated? {
        asReversed().forEach { page ->
            page.data.asReversed().forEach { entry ->
                if (!entry.conversationEntry.isDirty) {
                    return entry
                }
            }
        }
        return null
    }

    /**
     * Walks pages and their entries from the first forward and returns the first entry whose
     * isDirty is false, or null if every entry is dirty or nothing is loaded.
     */
    private fun List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>.firstCleanEntryAscending(): DatabaseConversationEntryWithRelated? {
        forEach { page ->
            page.data.forEach { entry ->
                if (!entry.conversationEntry.isDirty) {
                    return entry
                }
            }
        }
        return null
    }
}
