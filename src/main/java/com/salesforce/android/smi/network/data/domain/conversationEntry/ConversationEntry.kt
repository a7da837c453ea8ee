package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/**
 * One entry of a conversation: a message, a participant change, a routing result, a typing or
 * progress indicator, an acknowledgement and so on, told apart by [entryType] and [payload].
 */
interface ConversationEntry {
    val senderDisplayName: String
    val conversationId: UUID
    val sender: Participant
    val payload: EntryPayload
    val entryType: ConversationEntryType

    /**
     * The client's identifier of the entry; a streaming token carries the one of the message it
     * builds.
     */
    val identifier: String

    /**
     * The id of the entry, which is the id of its [payload].
     */
    val entryId: String

    /**
     * When the server took the entry into the transcript; null while it is not sent.
     */
    val transcriptedTimestamp: Long?
    val timestamp: Long
    val status: ConversationEntryStatus
    val error: NetworkError?
}

/**
 * The message of a message entry, null for every other entry.
 */
val ConversationEntry.message: Message?
    get() = (payload as? EntryPayload.MessagePayload)?.abstractMessage
