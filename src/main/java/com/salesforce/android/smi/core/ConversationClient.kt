package com.salesforce.android.smi.core

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Client for one conversation, made by [CoreClient.conversationClient].
 */
public interface ConversationClient {

    public val conversationId: UUID

    /**
     * The stored conversation, updated as it changes.
     */
    public val conversation: Flow<Result<Conversation>>

    /**
     * Events of this conversation.
     */
    public val events: Flow<CoreEvent>

    /**
     * Entries, newest first, paged from the local store and the server.
     */
    public fun conversationEntriesPaged(): Flow<Result<PagingData<ConversationEntry>>>

    public suspend fun sendMessage(message: String): Result<ConversationEntry?>

    /**
     * Sends the choice of an option (quick reply, button, carousel or client menu item).
     */
    public suspend fun sendReply(optionItem: OptionItem): Result<ConversationEntry?>

    public suspend fun sendForm(formMessage: Message.FormMessage): Result<ConversationEntry?>

    public suspend fun sendFile(file: File, message: String?): Result<ConversationEntry?>

    public suspend fun sendTypingEvent(): Result<Unit>

    /**
     * Acknowledges [entry] as read.
     */
    public suspend fun markAsRead(entry: ConversationEntry): Result<Unit>

    /**
     * Sends a failed entry again, with the pre-chat values of [remoteConfiguration] when given.
     */
    public suspend fun retryEntry(
        conversationEntry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration? = null,
    ): Result<ConversationEntry>

    public suspend fun retrieveTranscript(): Result<File>

    /**
     * Stores the pre-chat values of [remoteConfiguration] (visible and hidden fields, terms and
     * conditions) and, when [createConversation] is true, creates the conversation with them.
     */
    public suspend fun submitRemoteConfiguration(
        remoteConfiguration: RemoteConfiguration,
        createConversation: Boolean,
    ): Result<Conversation>

    public suspend fun endSession()
}
