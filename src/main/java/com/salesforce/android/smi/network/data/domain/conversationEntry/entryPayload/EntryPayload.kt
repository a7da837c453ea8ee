/*
 * Models every payload kind of a conversation entry as one sealed family. Each subclass fixes its
 * ConversationEntryType through the base constructor, so the type matches the class when created.
 * Each subclass carries the id of its entry plus fields of its own kind, and most are Moshi
 * classes with generated adapters. Entries read their type and id from here, and message entries
 * reach their Message through MessagePayload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonClass

/**
 * Content of a conversation entry; in JSON its kind is the "entryType" key.
 *
 * [id] is the id of the entry that carries the payload.
 */
sealed class EntryPayload(var entryType: ConversationEntryType) {
    /**
     * Each subclass takes it as its first constructor value. CoreConversationEntry uses it both as
     * the default identifier and as entryId.
     */
    abstract val id: String

    /**
     * Wraps a Message, with messageReason defaulting to null. The getters below read through to
     * abstractMessage on each call, so they never fall out of step with it.
     */
    data class MessagePayload(
        override val id: String,
        val abstractMessage: Message,
        val messageReason: MessageReason? = null,
    ) : EntryPayload(ConversationEntryType.Message) {
        val content: MessageFormat
            get() = abstractMessage.content

        /**
         * The message that answered this one (a choice, a form response), if any.
         */
        val reply: Message?
            get() = abstractMessage.reply
    }

    /**
     * One payload may carry several participant changes at once.
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantChangedPayload(
        override val id: String,
        val entries: List<ParticipantChangedEntry>,
    ) : EntryPayload(ConversationEntryType.ParticipantChanged)

    /**
     * recordId, failureReason and estimatedWaitTime are optional; failureType and routingType are
     * required, non-null values.
     */
    @JsonClass(generateAdapter = true)
    data class RoutingResultPayload(
        override val id: String,
        val recordId: String? = null,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null,
    ) : EntryPayload(ConversationEntryType.RoutingResult) {
        /**
         * Set once from estimatedWaitTime at construction; a null wait time, or one that was not
         * requested, gives false. Because it is declared in the body, equals, hashCode and copy
         * ignore it, and copy recomputes it from the copied wait time, dropping any value assigned
         * since.
         */
        var isEwtAvailable: Boolean = estimatedWaitTime?.isEWTRequested == true
    }

    /**
     * Carries only the kind of work that was routed.
     */
    @JsonClass(generateAdapter = true)
    data class RoutingWorkResultPayload(
        override val id: String,
        val workType: RoutingWorkType,
    ) : EntryPayload(ConversationEntryType.RoutingWorkResult)

    /**
     * [streamingTokens] are all tokens of the message received so far, [streamingToken] the newest.
     */
    @JsonClass(generateAdapter = true)
    data class StreamingTokenPayload(
        override val id: String,
        val streamingToken: StreamingToken,
        val streamingTokens: List<StreamingToken> = listOf(streamingToken),
    ) : EntryPayload(ConversationEntryType.StreamingToken) {
        /**
         * The text streamed so far: the message tokens' texts in sequence order.
         */
        val text: String
            get() = streamingTokens.filterIsInstance<StreamingToken.MessageStreamingToken>()
                .sortedBy { it.sequenceNumber }
                .joinToString("") { (it.token as? StreamingTokenMessageFormat.StreamingTextFormat)?.text.orEmpty() }
    }

    /**
     * startedTimestamp is when typing began, whereas the started and stopped payloads below each
     * carry the single timestamp of their event.
     */
    @JsonClass(generateAdapter = true)
    data class TypingIndicatorPayload(
        override val id: String,
        val startedTimestamp: Long,
    ) : EntryPayload(ConversationEntryType.TypingIndicator)

    /**
     * The start and stop of typing come as two separate payload kinds, each with the time of its
     * event.
     */
    @JsonClass(generateAdapter = true)
    data class TypingStartedIndicatorPayload(
        override val id: String,
        val timestamp: Long,
    ) : EntryPayload(ConversationEntryType.TypingStartedIndicator)

    @JsonClass(generateAdapter = true)
    data class TypingStoppedIndicatorPayload(
        override val id: String,
        val timestamp: Long,
    ) : EntryPayload(ConversationEntryType.TypingStoppedIndicator)

    /**
     * Holds the indicator object as its only content besides the id.
     */
    @JsonClass(generateAdapter = true)
    data class ProgressIndicatorPayload(
        override val id: String,
        val progressIndicator: ProgressIndicator,
    ) : EntryPayload(ConversationEntryType.ProgressIndicator)

    /**
     * acknowledgedConversationEntryIdentifier names the entry being acknowledged, while id belongs
     * to the acknowledgement entry itself.
     */
    @JsonClass(generateAdapter = true)
    data class AcknowledgeDeliveryPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload(ConversationEntryType.DeliveryAcknowledgement)

    /**
     * Same shape as the delivery acknowledgement; only the entry type tells a read from a
     * delivery.
     */
    @JsonClass(generateAdapter = true)
    data class AcknowledgeReadPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload(ConversationEntryType.ReadAcknowledgement)

    /**
     * A payload of a kind this SDK does not know.
     */
    @JsonClass(generateAdapter = true)
    data class UnknownEntryPayload(
        override val id: String,
    ) : EntryPayload(ConversationEntryType.UnknownEntry)
}
