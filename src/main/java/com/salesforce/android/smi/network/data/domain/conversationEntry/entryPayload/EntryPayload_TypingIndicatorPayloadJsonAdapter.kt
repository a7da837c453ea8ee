/*
 * Converts a typing-indicator payload to and from a JSON object keyed id, startedTimestamp and
 * entryType, delegating each value to the Moshi adapter fetched for String, Long or
 * ConversationEntryType. fromJson reads the object key by key into nullable locals and skips keys
 * it does not know. It then builds the payload from id and startedTimestamp and copies entryType
 * onto it only if one was read. toJson writes all three keys in that fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link com.squareup.moshi.JsonAdapter JsonAdapter} for
 * {@link EntryPayload EntryPayload.TypingIndicatorPayload}.
 */
public class EntryPayload_TypingIndicatorPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<EntryPayload.TypingIndicatorPayload>() {
    /**
     * The position of each name is the number selectName returns in fromJson, so reordering this
     * list means renumbering those branches; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startedTimestamp",
            "entryType")

    /**
     * The last argument names the property that Moshi reports if this adapter cannot be looked up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "startedTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    public override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("EntryPayload.TypingIndicatorPayload").append(')') }

    public override fun fromJson(reader: JsonReader): EntryPayload.TypingIndicatorPayload {
        var id: String? = null
        var startedTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key repeated in the input overwrites the earlier value, while an explicit JSON
                // null for any known key throws instead of clearing it.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> startedTimestamp =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startedTimestamp",
                        "startedTimestamp", reader)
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
        reader.endObject()
        // A required key that never appeared throws missingProperty only here, after the whole
        // object has been consumed. For example, {"id":"a","startedTimestamp":5,"x":1} matches 0
        // and 1, skips x as -1, and builds the payload, while {"id":"a"} fails on
        // startedTimestamp.
        return EntryPayload.TypingIndicatorPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            startedTimestamp = startedTimestamp ?: throw Util.missingProperty("startedTimestamp",
                    "startedTimestamp", reader)
        ).also {
            // If entryType was absent, the value the constructor gave the payload is kept.
            it.entryType = entryType ?: it.entryType
        }
    }

    public override fun toJson(writer: JsonWriter, value_: EntryPayload.TypingIndicatorPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("startedTimestamp")
        longAdapter.toJson(writer, value_.startedTimestamp)
        writer.name("entryType")
        // entryType is written on every call, even though fromJson treats it as optional.
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
