/*
 * Defines the two kinds of streaming token a message can carry: a text fragment and a validation
 * result, each aimed at a message by its identifier. Both data classes fix tokenType to a constant
 * so callers can branch on the kind, and each has a generated Moshi adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

/**
 * Wrapper for data of type [StreamingTokenType]
 */
sealed interface StreamingToken : AbstractStreamingToken {

    override val sequenceNumber: Int
    override val timestamp: Long
    override val tokenType: StreamingTokenType

    @JsonClass(generateAdapter = true)
    data class MessageStreamingToken(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        val targetMessageIdentifier: String,
        val token: StreamingTokenMessageFormat,
    ) : StreamingToken {

        /**
         * tokenType is a body property, not a constructor parameter, so the shown generated
         * adapter neither reads nor writes it and every instance reports MessageStreamingToken.
         */
        override val tokenType = StreamingTokenType.MessageStreamingToken
    }

    @JsonClass(generateAdapter = true)
    data class StreamingTokenValidation(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        val targetMessageIdentifier: String,
        val result: StreamingTokenValidationResult,
    ) : StreamingToken {

        override val tokenType = StreamingTokenType.StreamingTokenValidation
    }
}
