package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import java.util.UUID

import kotlinx.coroutines.flow.Flow

interface ConversationStore {
    suspend fun save(conversation: Conversation)
    /**
     * By default no entries are saved; null pre-chat fields or terms are passed as absent, not as
     * empty lists.
     */
    suspend fun save(identifier: UUID, entries: List<ConversationEntry> = listOf(), preChatFields: List<PreChatField>? = null, termsAndConditions: TermsAndConditions? = null)
    suspend fun readList(count: Int, identifier: UUID? = null, cursor: Long? = null, excludeInaccessible: Boolean = false): List<Conversation>
    fun readListAsFlow(count: Int, identifier: UUID? = null, cursor: Long? = null, excludeInaccessible: Boolean = false): Flow<List<Conversation>>
    fun readInboundWatermarkAsFlow(identifier: UUID): Flow<ConversationEntry?>
    fun readOutboundWatermarkAsFlow(identifier: UUID): Flow<ConversationEntry?>
    suspend fun read(identifier: UUID): Conversation?
    suspend fun updateInboundWatermark(coreIdentifier: UUID, id: String, callback: suspend () -> Unit)
    /**
     * The callback is a suspend function, so it can run further storage work after the update.
     */
    suspend fun updateOutboundWatermark(coreIdentifier: UUID, id: String, callback: suspend () -> Unit)
    /**
     * Here the callback is optional, unlike the watermark updates, which always require one.
     */
    suspend fun updateLastActivityTimestamp(identifier: UUID, lastActivity: CoreConversationEntry, callback: (suspend () -> Unit)? = null)
    suspend fun readInboundHighWatermark(identifier: UUID): ConversationEntry?
}
