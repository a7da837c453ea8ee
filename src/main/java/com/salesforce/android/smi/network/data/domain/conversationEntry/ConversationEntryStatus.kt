package com.salesforce.android.smi.network.data.domain.conversationEntry

/**
 * Delivery state of an entry. Stored as [value], so the values must not change.
 */
enum class ConversationEntryStatus(val value: Int) {
    Sending(0),
    Sent(1),
    Delivered(2),
    Read(3),
    Error(4),

    /**
     * The server refused the entry until more is given (e.g. a pre-chat form).
     */
    PreconditionFailedError(5);

    companion object {
        /**
         * An unknown value reads as [Error].
         */
        fun fromValue(value: Int): ConversationEntryStatus = entries.firstOrNull { it.value == value } ?: Error
    }
}
