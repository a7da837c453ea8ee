/*
 * Defines the persistence contract for conversations. It covers saving a whole conversation, or an
 * identifier with its participants, pre-chat fields and terms. It covers reading one conversation
 * or a page of them, and tracking inbound and outbound watermarks and last activity. Reads come
 * either as one-shot suspend calls or as Flows to observe. Each update returns an Int and takes an
 * optional suspend callback.
 */
package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import java.util.UUID

import kotlinx.coroutines.flow.Flow

interface ConversationStore {
    suspend fun save(conversation: Conversation): UUID
    /**
     * By default no participants are saved; null pre-chat fields or terms are passed as absent, not as
     * empty lists.
     */
    suspend fun save(identifier: UUID, participants: List<Participant>? = listOf(), preChatFields: List<PreChatField>? = null, termsAndConditions: TermsAndConditions? = null): CoreConversation
    /**
     * Every filter except count defaults to null or false, so a call with only count reads without
     * narrowing by identifier or cursor.
     */
    suspend fun readList(count: Int, identifier: UUID? = null, cursor: Long? = null, excludeInaccessible: Boolean = false): List<Conversation>
    /**
     * Takes the same parameters as readList, but returns a Flow of lists instead of a single
     * result.
     */
    fun readListAsFlow(count: Int, identifier: UUID? = null, cursor: Long? = null, excludeInaccessible: Boolean = false): Flow<List<Conversation>>
    /**
     * Emits a nullable Long, so observers must handle a conversation that has no inbound watermark
     * yet.
     */
    fun readInboundWatermarkAsFlow(identifier: UUID): Flow<Long?>
    fun readOutboundWatermarkAsFlow(identifier: UUID): Flow<Long?>
    suspend fun read(identifier: UUID): Conversation?
    suspend fun updateInboundWatermark(coreIdentifier: UUID, id: String, callback: (suspend () -> Unit)? = null): Int
    suspend fun updateOutboundWatermark(coreIdentifier: UUID, id: String, callback: (suspend () -> Unit)? = null): Int
    /**
     * The callback is optional, as for the watermark updates.
     */
    suspend fun updateLastActivityTimestamp(identifier: UUID, lastActivity: CoreConversationEntry, callback: (suspend () -> Unit)? = null): Int
    /**
     * One-shot counterpart of the inbound watermark Flow; null when no value is stored.
     */
    suspend fun readInboundHighWatermark(identifier: UUID): Long?
}
