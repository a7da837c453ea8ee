/*
 * Default ConversationEntry whose unspecified fields are derived when it is built. A new entry
 * takes the payload's type and id, the construction time as its timestamp, and Sending as its
 * status.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

data class CoreConversationEntry(
    override val senderDisplayName: String,
    override val conversationId: UUID,
    override val sender: Participant,
    override val payload: EntryPayload,
    override val entryType: ConversationEntryType = payload.entryType,
    override val identifier: String = payload.id,
    override val transcriptedTimestamp: Long? = null,
    override val timestamp: Long = System.currentTimeMillis(),
    override val status: ConversationEntryStatus = ConversationEntryStatus.Sending,
    override val error: NetworkError? = null,
) : ConversationEntry {
    /**
     * Reads payload.id on every call, so it follows the payload even when a different identifier
     * was passed. For example, a payload id of m1 with identifier x gives entryId m1.
     */
    override val entryId: String
        get() = payload.id
}
