/*
 * Converts an EntryPayload.AcknowledgeDeliveryPayload to and from a JSON object through Moshi.
 * fromJson walks the object's keys and matches each one by index against options. It decodes each
 * value with one of three delegate adapters taken from the Moshi instance at construction, then
 * builds the payload once the object is closed. toJson writes the same four keys back in a fixed
 * order. The id, the acknowledged entry identifier and the timestamp are required, while entryType
 * may be absent.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_AcknowledgeDeliveryPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.AcknowledgeDeliveryPayload>() {
    /**
     * The position of each name is the number selectName returns, so this list must stay in step
     * with the branches in fromJson; reordering it would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "acknowledgedConversationEntryIdentifier", "acknowledgementTimestamp",
                    "entryType")

    /**
     * One adapter serves both string fields, id and acknowledgedConversationEntryIdentifier.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "acknowledgementTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
                    "entryType")

    override fun toString(): String {
        // The capacity 61 is the exact length of the result: 21 characters for the prefix, 39 for
        // the type name and 1 for the closing parenthesis.
        return buildString(61) {
            append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeDeliveryPayload")
                    .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeDeliveryPayload {
        // Each local starts as null, so after the loop null means the key never appeared.
        var id: String? = null
        var acknowledgedConversationEntryIdentifier: String? = null
        var acknowledgementTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails here at once; a repeated
                // key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 ->
                    acknowledgedConversationEntryIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acknowledgedConversationEntryIdentifier",
                            "acknowledgedConversationEntryIdentifier",
                            reader)
                2 ->
                    acknowledgementTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acknowledgementTimestamp",
                            "acknowledgementTimestamp",
                            reader)
                3 ->
                    entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
                            "entryType",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader sits on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are reported only after the object is closed, checked
        // in the order id, identifier, timestamp.
        return EntryPayload.AcknowledgeDeliveryPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                acknowledgedConversationEntryIdentifier =
                        acknowledgedConversationEntryIdentifier ?: throw Util.missingProperty("acknowledgedConversationEntryIdentifier",
                                "acknowledgedConversationEntryIdentifier",
                                reader),
                acknowledgementTimestamp =
                        acknowledgementTimestamp ?: throw Util.missingProperty("acknowledgementTimestamp",
                                "acknowledgementTimestamp", reader),
                ).apply {
            // entryType is not a constructor argument; when the JSON lacked it, the payload keeps
            // the value it already holds by assigning that value back to itself.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeDeliveryPayload?) {
        // A null payload is rejected, so callers that need null written as JSON must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written on every call in this fixed order, regardless of which keys
        // the original input carried.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("acknowledgedConversationEntryIdentifier")
        stringAdapter.toJson(writer, value_.acknowledgedConversationEntryIdentifier)
        writer.name("acknowledgementTimestamp")
        longAdapter.toJson(writer, value_.acknowledgementTimestamp)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
