/*
 * Fields every streaming token carries: a sequence number, a timestamp and its StreamingTokenType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

interface AbstractStreamingToken {
    val sequenceNumber: Int
    val timestamp: Long
    val tokenType: StreamingTokenType
}
