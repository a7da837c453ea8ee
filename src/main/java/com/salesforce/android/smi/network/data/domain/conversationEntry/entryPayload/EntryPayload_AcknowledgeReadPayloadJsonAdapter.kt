/*
 * Reads and writes an EntryPayload.AcknowledgeReadPayload as a JSON object through Moshi, using
 * the same key set as the delivery acknowledgement. fromJson matches each key by its index in
 * options and decodes the value with a string, long or ConversationEntryType adapter resolved once
 * from the Moshi instance. It collects the values into nullable locals and constructs the payload
 * after endObject. toJson emits all four keys. The id, the identifier and the timestamp must be
 * present and non-null, while entryType is optional.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_AcknowledgeReadPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.AcknowledgeReadPayload>() {
    /**
     * Index order here is the contract with the when branches in fromJson: 0 is id, 1 is the
     * identifier, 2 is the timestamp and 3 is entryType.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "acknowledgedConversationEntryIdentifier", "acknowledgementTimestamp",
                    "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * This adapter is resolved for Long, so the timestamp arrives as a JSON number and a JSON null
     * is detected by the elvis check in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "acknowledgementTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
                    "entryType")

    override fun toString(): String {
        // The value 57 matches the output length: the 21-character prefix, the 35-character type
        // name and one parenthesis.
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeReadPayload")
                    .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeReadPayload {
        var id: String? = null
        var acknowledgedConversationEntryIdentifier: String? = null
        var acknowledgementTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        // Keys can arrive in any order; the loop runs until the object has no more names.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately with the key name, while a duplicate key
                // lets the last value win.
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
                    // Skipping only the name would leave its value to be read as the next key, so
                    // both calls are needed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that is absent throws here, after the whole object has been consumed.
        return EntryPayload.AcknowledgeReadPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                acknowledgedConversationEntryIdentifier =
                        acknowledgedConversationEntryIdentifier ?: throw Util.missingProperty("acknowledgedConversationEntryIdentifier",
                                "acknowledgedConversationEntryIdentifier",
                                reader),
                acknowledgementTimestamp =
                        acknowledgementTimestamp ?: throw Util.missingProperty("acknowledgementTimestamp",
                                "acknowledgementTimestamp", reader),
                ).apply {
            // Without an entryType key, the payload's existing value is kept rather than replaced
            // with null.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeReadPayload?) {
        // Writing requires a non-null payload; nullSafe() is the route for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output always contains every key in declaration order, including entryType.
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
