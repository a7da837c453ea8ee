/*
 * Kinds of streaming token: a message piece or a validation result for the stream.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

enum class StreamingTokenType {
    MessageStreamingToken,
    StreamingTokenValidation
}
