/*
 * Converts a streaming-token payload to and from a JSON object with the keys "id",
 * "streamingToken" and "entryType". Each value is delegated to an adapter obtained from the
 * supplied Moshi instance. fromJson reads keys in any order, skips unknown ones, and builds the
 * payload from the two required values once the object closes. "entryType" may be absent from the
 * input, in which case the payload keeps its own value, but a JSON null for any of the three keys
 * is rejected as soon as it is read. toJson writes all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.StreamingTokenPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_StreamingTokenPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamingTokenPayload>() {
    /**
     * The order sets the selectName indices: "id" is 0, "streamingToken" is 1 and "entryType" is
     * 2.
     */
    private val options: Options = Options.of("id", "streamingToken", "entryType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val streamingTokenAdapter: JsonAdapter<StreamingToken> =
        moshi.adapter(StreamingToken::class.java, emptySet(), "streamingToken")

    /**
     * Declared with a nullable type so a null result can be caught and reported with the key name
     * rather than passed on.
     */
    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType?> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("EntryPayload.StreamingTokenPayload")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): StreamingTokenPayload {
        var id: String? = null
        var streamingToken: StreamingToken? = null
        var entryType: ConversationEntryType? = null
        // Values go into locals first because the constructor can run only after every key has
        // been seen; a repeated key overwrites the earlier value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> streamingToken =
                    streamingTokenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("streamingToken", "streamingToken", reader)

                2 -> entryType = conversationEntryTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entryType", "entryType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so when both are absent the error names
        // "id".
        return StreamingTokenPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            streamingToken = streamingToken
                ?: throw Util.missingProperty("streamingToken", "streamingToken", reader),
        ).apply {
            // Assigned after construction because entryType is not a constructor parameter; a null
            // local leaves the object's current value unchanged.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StreamingTokenPayload?,
    ) {
        // Without this check, a null payload would fail later on a field access; the message
        // points callers who must write null to nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("streamingToken")
        streamingTokenAdapter.toJson(writer, value_.streamingToken)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
