/*
 * Reads and writes an unknown entry payload as a JSON object in which only id is kept. Every other
 * key, including any entryType, is skipped when reading, and writing produces an object with id
 * alone.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link com.squareup.moshi.JsonAdapter JsonAdapter} for
 * {@link EntryPayload EntryPayload.UnknownEntryPayload}.
 */
public class EntryPayload_UnknownEntryPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<EntryPayload.UnknownEntryPayload>() {
    /**
     * Only one name is matched, so selectName returns 0 for id and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("EntryPayload.UnknownEntryPayload").append(')') }

    public override fun fromJson(reader: JsonReader): EntryPayload.UnknownEntryPayload {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws immediately; if id appears more than once, the last value is
                // the one used.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking id throws missingProperty. For example, {"id":"z","entryType":"X"}
        // yields a payload with id z, and the entryType key is dropped.
        return EntryPayload.UnknownEntryPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * Serializes to {"id":...} only, so any keys skipped while reading are not written back.
     */
    public override fun toJson(writer: JsonWriter, value_: EntryPayload.UnknownEntryPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
