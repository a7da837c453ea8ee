package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * Kind of a conversation entry; stored and sent by name.
 */
enum class ConversationEntryType {
    Message,
    ParticipantChanged,
    RoutingResult,
    RoutingWorkResult,
    StreamingToken,
    TypingIndicator,
    TypingStartedIndicator,
    TypingStoppedIndicator,
    ProgressIndicator,
    DeliveryAcknowledgement,
    ReadAcknowledgement,
    UnknownEntry
}
