package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

/**
 * Content of a message token; in JSON its kind is the "formatType" key.
 */
sealed interface StreamingTokenMessageFormat {

    @JsonClass(generateAdapter = true)
    data class StreamingTextFormat(
        val text: String,
    ) : StreamingTokenMessageFormat
}
