package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView

import java.util.UUID

import kotlinx.coroutines.flow.Flow

interface ConversationEntryStore {
    val onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView

    /**
     * The callback fetches a page of remote entries (session, conversation, page size, since,
     * until).
     */
    fun readRemotePagedList(count: Int, conversationId: UUID, callback: (sessionId: UUID, conversationId: UUID, fetchSize: Int, since: String?, until: String?) -> Flow<List<ConversationEntry>>): Flow<*>
    /**
     * By default the entry is marked dirty and no follow-up work runs after saving.
     */
    suspend fun save(entry: ConversationEntry, isDirty: Boolean = true, callback: suspend () -> Unit = {}): String
    suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int
    suspend fun updateStatus(entryId: String, status: ConversationEntryStatus, callback: suspend () -> Unit): Int
    suspend fun updateError(entryId: String, errorMessage: String?, errorCode: Int?): Int
}
