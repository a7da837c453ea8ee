/*
 * Models the rows a chat feed can show: wrapped conversation entries, date breaks, pre-chat
 * receipts and typing or progress indicators. Every variant exposes a timestamp, a string key and
 * a content type. The entry-backed models delegate the ConversationEntry interface to the entry
 * they wrap and take their content type from its entryType name. Because the interface is sealed,
 * a when over ChatFeedEntry can cover all its variants.
 */
package com.salesforce.android.smi.ui

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.senderWithDisplayName
import java.util.UUID

sealed interface ChatFeedEntry {
    val timestamp: Long
    val keyId: String
    val contentType: String

    // Entries

    abstract class ConversationEntryModel(
        conversationEntry: ConversationEntry
    ) : ConversationEntry by conversationEntry, ChatFeedEntry {
        override val contentType: String = conversationEntry.entryType.name
        override val keyId = conversationEntry.identifier

        val isOutboundEntry: Boolean = conversationEntry.sender.isLocal
        /**
         * An entry counts as unread only when it is inbound, not yet Read, and of type Message, so
         * outbound entries and other entry types never do.
         */
        val isUnread: Boolean =
            !isOutboundEntry && conversationEntry.status != ConversationEntryStatus.Read &&
                conversationEntry.entryType == ConversationEntryType.Message

        /**
         * Starts true and, being a var, can be changed after construction.
         */
        var lastInGroup: Boolean = true
    }

    class DateBreakModel(override val timestamp: Long) : ChatFeedEntry {
        override val contentType: String = "DateBreakHeader"
        /**
         * A random UUID gives each date break a distinct key, even when two breaks share a
         * timestamp.
         */
        override val keyId: String = "DateBreakHeader-${UUID.randomUUID()}"
    }

    class PreChatReceiptModel(override val timestamp: Long) : ChatFeedEntry {
        override val contentType: String = "PreChatReceipt"
        /**
         * A random UUID keeps each receipt's key distinct in the same way.
         */
        override val keyId: String = "PreChatReceipt-${UUID.randomUUID()}"
    }

    // Typing Indicators

    abstract class TypingIndicatorModel(
        conversationEntry: ConversationEntry,
        private val entries: List<ConversationEntry>
    ) : ConversationEntry by conversationEntry, ChatFeedEntry {
        /**
         * An empty list of typing entries marks the indicator as inactive.
         */
        val isActive: Boolean = entries.isNotEmpty()
        val participants = entries.map { it.senderWithDisplayName }
        override val contentType: String = conversationEntry.entryType.name
        /**
         * Appending isActive gives one source entry different keys in its two states, such as
         * "abc-true" and "abc-false".
         */
        override val keyId: String = "${conversationEntry.identifier}-$isActive"
        override val timestamp: Long = conversationEntry.timestamp
    }

    class ProgressIndicatorModel(sourceEntry: ConversationEntry, typingEntries: List<ConversationEntry>) :
        TypingIndicatorModel(sourceEntry, typingEntries) {
        /**
         * True for any of the three typing-indicator entry types.
         */
        fun isTypingIndicatorEntry() =
            entryType == ConversationEntryType.TypingIndicator ||
                entryType == ConversationEntryType.TypingStartedIndicator ||
                entryType == ConversationEntryType.TypingStoppedIndicator
    }
}
