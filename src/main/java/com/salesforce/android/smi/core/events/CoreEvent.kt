package com.salesforce.android.smi.core.events

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent

import java.util.UUID

/**
 * Event emitted by the [CoreClient]
 */
public sealed class CoreEvent {

    /**
     * Error event.
     */
    public data class Error(val message: String, val exception: Exception = Exception("Unknown Exception")) : CoreEvent() {
        /**
         * This empty companion lets extension members be declared on CoreEvent.Error. When no
         * exception is supplied, Error holds a generic one with the message "Unknown Exception",
         * so exception is never null.
         */
        public companion object
    }

    /**
     * Conversation specific Core Event
     */
    public sealed class ConversationEvent(public val conversationId: UUID) : CoreEvent() {

        /**
         * [ConversationEntry] of any kind.
         */
        public data class Entry(val conversationEntry: ConversationEntry) : ConversationEvent(conversationEntry.conversationId)

        /**
         * A event denoting the progress a user has sending a message.
         */
        public data class ProgressIndicator(val conversationEntry: ConversationEntry) : ConversationEvent(conversationEntry.conversationId)

        /**
         * [TypingIndicator] has started or stopped depending on [status]
         */
        public data class TypingIndicator(val conversationEntry: ConversationEntry, val status: TypingIndicatorStatus = if (conversationEntry.entryType == ConversationEntryType.TypingStoppedIndicator) TypingIndicatorStatus.Stopped else TypingIndicatorStatus.Started) :
            ConversationEvent(conversationEntry.conversationId)
    }

    /**
     * Connection specific Core Event
     */
    public data class Connection(val event: ServerSentEvent.Connection) : CoreEvent()
}
