/*
 * Reads and writes a typing-started payload as a JSON object with the keys id, timestamp and
 * entryType, each handled by a Moshi adapter for its type. fromJson gathers the known keys into
 * locals, discards any other key with its value, and requires both id and timestamp once the
 * object is closed. entryType is optional on input and overrides the payload's own value only when
 * present. Output always carries all three keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link com.squareup.moshi.JsonAdapter JsonAdapter} for
 * {@link EntryPayload EntryPayload.TypingStartedIndicatorPayload}.
 */
public class EntryPayload_TypingStartedIndicatorPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<EntryPayload.TypingStartedIndicatorPayload>() {
    /**
     * selectName returns the index of a matching name here, and that index picks the branch in
     * fromJson; -1 means the key is not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    public override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("EntryPayload.TypingStartedIndicatorPayload").append(')') }

    public override fun fromJson(reader: JsonReader): EntryPayload.TypingStartedIndicatorPayload {
        var id: String? = null
        var timestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys is rejected at once with unexpectedNull,
                // naming the key. A later duplicate key replaces the earlier one.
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
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the missing-key checks, so a failure is reported with the
        // reader positioned after the object.
        reader.endObject()
        // For example, {"timestamp":7,"id":"b"} works in either key order and leaves entryType at
        // the constructor's value. An object without timestamp throws missingProperty.
        return EntryPayload.TypingStartedIndicatorPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        ).also {
            it.entryType = entryType ?: it.entryType
        }
    }

    /**
     * Writes id, timestamp and entryType in that order. A null value throws NullPointerException
     * rather than emitting a JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_:
            EntryPayload.TypingStartedIndicatorPayload?) {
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
