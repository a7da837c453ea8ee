/*
 * Maps stored conversations and their related rows into CoreConversation objects, and back into
 * DatabaseConversation rows. On read, participants are joined with their client menus. The
 * inbound, outbound and last-activity entries go through mapToCoreConversationEntry with both
 * watermark timestamps, and unread rows are counted. On write, only the watermark entry ids and
 * the last activity timestamp are kept, so related data does not round-trip.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Map a [DatabaseConversationWithRelated] to [CoreConversation]
 */
fun mapToConversation(input: DatabaseConversationWithRelated): CoreConversation {
    return CoreConversation(
        identifier = input.conversation.identifier,
        developerName = input.conversation.developerName,
        participants = mapDatabaseParticipantRelatedToParticipantList(input.participants, input.clientMenuEntries),
        createdAt = input.conversation.createdAt,
        inboundHighWatermarkEntry = input.inboundHighWatermarkEntry?.let {
            // Across all three calls, the outbound watermark timestamp is passed first and the
            // inbound one second; here the inbound slot takes this entry's own timestamp.
            mapToCoreConversationEntry(
                it,
                input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
                it.conversationEntry.timestamp,
            )
        },
        outboundHighWatermarkEntry = input.outboundHighWatermarkEntry?.let {
            // The outbound slot is filled from this entry itself, and the inbound timestamp is
            // null when no inbound watermark row was loaded.
            mapToCoreConversationEntry(
                it,
                it.conversationEntry.timestamp,
                input.inboundHighWatermarkEntry?.conversationEntry?.timestamp
            )
        },
        preChatFields = mapDatabasePreChatFieldToPreChatFieldList(input.preChatFields),

        // Keeps the local participant and the participants that are listed as active.
        activeParticipants = mapDatabaseParticipantRelatedToParticipantList(input.participants, input.clientMenuEntries)
            .filter { it.isLocal || input.activeParticipants.map { it.subject }.contains(it.subject) },
        lastActivity = input.lastActivity?.let {
            // Last activity gets both watermark timestamps, and either is null when its watermark
            // entry is missing.
            mapToCoreConversationEntry(
                it,
                input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
                input.inboundHighWatermarkEntry?.conversationEntry?.timestamp
            )
        },
        preChatSubmissionTimestamp = input.conversation.preChatSubmissionTimestamp,
        termsAndConditions = input.conversation.termsAndConditions?.let { mapToTermsAndConditions(it) },
        unreadMessageCount = input.unreadMessages.size,
    )
}

fun mapToTermsAndConditions(input: DatabaseTermsAndConditions): TermsAndConditions {
    // isChecked is not a constructor argument, so it is set afterwards in apply, which returns the
    // same object.
    return TermsAndConditions(input.isTermsAndConditionsEnabled, input.isTermsAndConditionsRequired, input.label)
        .apply {
            isChecked = input.isChecked
        }
}

fun mapToConversationList(input: List<DatabaseConversationWithRelated>): List<CoreConversation> {
    return mapList(input) { mapToConversation(it) }
}

/**
 * Map a [CoreConversation] to [DatabaseConversation]
 */
fun mapToDatabaseConversation(input: CoreConversation): DatabaseConversation {
    // Participants, pre-chat fields and the unread count have no place in this row. A conversation
    // without last activity is stored with timestamp 0L.
    return DatabaseConversation(
        identifier = input.identifier,
        developerName = input.developerName,
        createdAt = input.createdAt,
        inboundHighWatermarkEntryId = input.inboundHighWatermarkEntry?.entryId,
        outboundHighWatermarkEntryId = input.outboundHighWatermarkEntry?.entryId,
        lastActivityTimestamp = input.lastActivity?.timestamp ?: 0L,
        preChatSubmissionTimestamp = input.preChatSubmissionTimestamp,
        termsAndConditions = input.termsAndConditions?.let { DatabaseTermsAndConditions(it) },
    )
}
