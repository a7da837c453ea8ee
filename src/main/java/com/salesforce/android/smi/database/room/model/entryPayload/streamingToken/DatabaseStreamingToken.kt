/*
 * Turns a domain streaming token into one Room row, using the same row shape for both token kinds.
 * A message token fills text and leaves the validation result null; a validation token does the
 * reverse. The nullable embedded result is stored as its own columns, which are all null for
 * message tokens.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.streamingToken

import androidx.room.Embedded
import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult

/**
 * One streaming token, keyed by the message it targets and its sequence number.
 */
@Entity(primaryKeys = ["targetMessageIdentifier", "sequenceNumber"])
data class DatabaseStreamingToken(
    val tokenType: StreamingTokenType,
    val sequenceNumber: Int,
    val timestamp: Long,
    val targetMessageIdentifier: String,
    val text: String?,
    @Embedded val streamingTokenValidationResult: StreamingTokenValidationResult?,
) {
    /**
     * The text comes as a separate argument, and the validation columns are left null.
     */
    constructor(token: StreamingToken.MessageStreamingToken, text: String) :
        this(token.tokenType, token.sequenceNumber, token.timestamp, token.targetMessageIdentifier, text, null)

    constructor(token: StreamingToken.StreamingTokenValidation) :
        this(token.tokenType, token.sequenceNumber, token.timestamp, token.targetMessageIdentifier, null, token.result)
}
