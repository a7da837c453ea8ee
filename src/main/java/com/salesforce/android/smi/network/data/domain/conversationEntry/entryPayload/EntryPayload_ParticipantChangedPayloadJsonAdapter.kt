/*
 * Converts an EntryPayload.ParticipantChangedPayload between JSON and its object form through
 * Moshi. Its required id is a string, and its required entries key is a JSON array whose elements
 * are decoded by whatever adapter Moshi supplies for ParticipantChangedEntry. Its optional
 * entryType key keeps the payload's existing value when absent. fromJson gathers the keys in any
 * order, and toJson writes id, entries and entryType every time.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntryPayload_ParticipantChangedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ParticipantChangedPayload>() {
    /**
     * selectName returns 0, 1 or 2 from this order, matching the three branches in fromJson, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "entries", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Built from a parameterized List type so that Moshi can supply an element adapter; each
     * ParticipantChangedEntry is read and written by that delegate.
     */
    private val listOfParticipantChangedEntryAdapter:
            JsonAdapter<List<ParticipantChangedEntry>> =
            moshi.adapter<List<ParticipantChangedEntry>>(Types.newParameterizedType(List::class.java,
                    ParticipantChangedEntry::class.java), emptySet(), "entries")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
                    "entryType")

    override fun toString(): String {
        // The value 60 is the exact result length: 21 for the prefix, 38 for the type name and 1
        // for the parenthesis.
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("EntryPayload.ParticipantChangedPayload")
                    .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EntryPayload.ParticipantChangedPayload {
        var id: String? = null
        var entries: List<ParticipantChangedEntry>? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 ->
                    entries = listOfParticipantChangedEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
                            "entries", reader)
                2 ->
                    entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
                            "entryType",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their values, so extra fields from the
                    // server do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id is reported before a missing entries key, because the arguments are
        // evaluated in order.
        return EntryPayload.ParticipantChangedPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
                ).apply {
            // The default entryType survives when the key is absent, because null falls back to
            // the current value.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ParticipantChangedPayload?) {
        // A null payload is rejected outright; nullSafe() wraps this adapter when null output is
        // wanted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("entries")
        // The list is serialized by the same delegate adapter that parsed it, element by element.
        listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
