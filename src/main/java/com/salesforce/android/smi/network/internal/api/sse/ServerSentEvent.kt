package com.salesforce.android.smi.network.internal.api.sse

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

/**
 * Base class for all possible connection events.
 */
sealed class ServerSentEvent {
    /**
     * Error class if an error occurs during the connection.
     *
     * @property message Explanation for the error.
     * @property cause Error or Exception that caused the error.
     */
    class Error(val message: String, val cause: Throwable? = null) : ServerSentEvent()

    /**
     * The main server sent event card that gets received by the client and passed along
     * to other functions.
     *
     * @property eventId Unique id for the conversation entry.
     * @property conversationEntry Actual data being sent to the user.
     */
    data class ConversationEntryEvent(val eventId: String, val conversationEntry: ConversationEntry) : ServerSentEvent()

    /**
     * Various events that could happen during a connection between the SDK and the server.
     */
    sealed class Connection : ServerSentEvent() {
        /**
         * Event describing when the client and server are ready and connected.
         */
        object Open : Connection()

        /**
         * Event describing when the connection between the client and server is disconnected.
         */
        object Closed : Connection()

        /**
         * Event waiting for the connection to be established.
         */
        object Connecting : Connection()

        /**
         * Event describing when the SDK is sending a ping to the server to check on the connection.
         */
        object Ping : Connection()
    }
}
