package com.salesforce.android.smi.database.room.model

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken

/**
 * An entry with its sender and payload rows. reply is the message whose inReplyToMessageId is this
 * entry's identifier; relatedStreamingTokens are the tokens targeting that identifier.
 */
data class DatabaseConversationEntryWithRelated(
    @Embedded val conversationEntry: DatabaseConversationEntry,
    val sender: DatabaseParticipant,
    val abstractMessage: DatabaseMessageWithRelated?,
    val entries: List<DatabaseEntriesWithRelated>?,
    val parentMessage: DatabaseMessageWithRelated? = null,
    val reply: DatabaseMessageWithRelated?,
    val routingResult: DatabaseRoutingResult?,
    val routingWorkResult: DatabaseRoutingWorkResult?,
    val relatedStreamingTokens: List<DatabaseStreamingToken>?,
    val unknownEntry: DatabaseUnknownEntry?,
)
