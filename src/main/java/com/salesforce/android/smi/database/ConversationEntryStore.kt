package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

import java.util.UUID

import kotlinx.coroutines.flow.Flow

interface ConversationEntryStore {
    /**
     * The callback reports last-updated time, local, remote and room loading states, and the
     * active participants.
     */
    fun readRemotePagedList(count: Int, conversationId: UUID, callback: (lastUpdated: Long, localStatus: LoadingState, remoteStatus: LoadingState, roomStatus: LoadingState, activeParticipants: List<ActiveParticipant>) -> Unit): Flow<PagedList<ConversationEntry>>
    /**
     * By default observers are notified and no follow-up work runs after saving.
     */
    suspend fun save(entry: ConversationEntry, shouldNotify: Boolean = true, callback: suspend () -> Unit = {})
    suspend fun updateStatus(entryId: String, status: ConversationEntryStatus)
    suspend fun updateStatus(entryId: String, status: ConversationEntryStatus, callback: suspend () -> Unit)
    suspend fun updateError(entryId: String, errorMessage: String, errorCode: Int?)
}
