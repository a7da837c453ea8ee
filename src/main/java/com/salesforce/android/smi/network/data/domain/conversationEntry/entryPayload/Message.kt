/*
 * Models the five message kinds as a sealed family of Moshi data classes. They differ only in the
 * content type each holds and the messageType each reports. Every subclass defaults all fields
 * other than id and content to null, so a message can be built from those two. messageType is a
 * getter fixed per class rather than a stored field, so it cannot disagree with the class.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonClass

/**
 * A message; in JSON its kind is the "messageType" key and its [content] stands under a key
 * named after the kind ("staticContent", "choices", ...).
 *
 * [reply] is the message that answered this one; it is not sent.
 */
sealed class Message {
    /**
     * The message's own id; a MessagePayload holds its own id beside it, and this class does not
     * tie the two together.
     */
    abstract val id: String
    /**
     * Id of the message this one answers, or null when it answers none.
     */
    abstract val inReplyToMessageId: String?
    abstract val content: MessageFormat
    /**
     * Defaults to null in each subclass and, being a constructor value, counts in equals and copy.
     */
    abstract val reply: Message?
    abstract val channelAddressIdentifier: String?
    abstract val routingAttributes: Map<String, Any?>?
    abstract val language: String?
    abstract val messageType: ConversationEntryMessageType

    /**
     * Declared in the sealed class body, outside every data constructor. As a result, equals,
     * hashCode and toString ignore it, and a copy starts with null here. It stays null until it is
     * set.
     */
    var isNewMessagingSession: Boolean? = null

    /**
     * content is narrowed to StaticContentFormat, so only static content fits this kind.
     */
    @JsonClass(generateAdapter = true)
    data class StaticContentMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: StaticContentFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any?>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.StaticContentMessage
    }

    /**
     * Same shape as the other kinds; only the content type and messageType differ.
     */
    @JsonClass(generateAdapter = true)
    data class ChoicesMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any?>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.ChoicesMessage
    }

    @JsonClass(generateAdapter = true)
    data class ChoicesResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesResponseFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any?>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.ChoicesResponseMessage
    }

    @JsonClass(generateAdapter = true)
    data class FormMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any?>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.FormMessage
    }

    @JsonClass(generateAdapter = true)
    data class FormResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormResponseFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any?>? = null,
        override val language: String? = null,
    ) : Message() {
        override val messageType: ConversationEntryMessageType
            get() = ConversationEntryMessageType.FormResponseMessage
    }

    /**
     * Kind names for messages; each subclass above returns its own from messageType.
     */
    enum class ConversationEntryMessageType {
        StaticContentMessage,
        ChoicesMessage,
        ChoicesResponseMessage,
        FormMessage,
        FormResponseMessage,
        /**
         * No Message subclass here reports this value.
         */
        StreamingToken
    }
}
