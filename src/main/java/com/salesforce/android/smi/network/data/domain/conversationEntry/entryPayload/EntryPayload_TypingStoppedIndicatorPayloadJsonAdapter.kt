/*
 * Maps a typing-stopped payload to and from a JSON object holding id, timestamp and entryType,
 * each via the Moshi adapter for its type. Parsing stores each known key in a nullable local and
 * skips unknown keys. It then constructs the payload from id and timestamp, which must both be
 * present, and sets entryType afterward only if the input supplied it. Serialization emits the
 * three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link com.squareup.moshi.JsonAdapter JsonAdapter} for
 * {@link EntryPayload EntryPayload.TypingStoppedIndicatorPayload}.
 */
public class EntryPayload_TypingStoppedIndicatorPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<EntryPayload.TypingStoppedIndicatorPayload>() {
    /**
     * These names are matched by selectName in fromJson, which returns 0, 1 or 2 by list position,
     * so the list order and the when branches must agree.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    public override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("EntryPayload.TypingStoppedIndicatorPayload").append(')') }

    public override fun fromJson(reader: JsonReader): EntryPayload.TypingStoppedIndicatorPayload {
        var id: String? = null
        var timestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Known keys that repeat keep the last value. A present key whose value is JSON
                // null throws, while an absent key is only checked after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> timestamp =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
                        reader)
                2 -> entryType =
                        conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
                        "entryType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value of an unknown key, including a nested
                    // object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing id or timestamp throws missingProperty. For example,
        // {"id":"c","timestamp":3,"entryType":null} throws earlier, inside the loop, on the null
        // entryType.
        return EntryPayload.TypingStoppedIndicatorPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        ).also {
            // Without an entryType in the input, the payload keeps the value assigned at
            // construction.
            it.entryType = entryType ?: it.entryType
        }
    }

    public override fun toJson(writer: JsonWriter, value_:
            EntryPayload.TypingStoppedIndicatorPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
