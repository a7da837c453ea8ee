/*
 * Converts a routing-work-result payload to and from a JSON object with the keys "id", "workType"
 * and "entryType". fromJson collects values in any key order and requires "id" and "workType" to
 * be present and non-null, then builds the payload from those two. "entryType" is optional in the
 * input and is set on the object after construction. toJson always writes all three keys in a
 * fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingWorkResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_RoutingWorkResultPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoutingWorkResultPayload>() {
    /**
     * selectName returns indices 0 to 2 in this order; unknown keys return -1 and are skipped
     * along with their values.
     */
    private val options: Options = Options.of("id", "workType", "entryType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val routingWorkTypeAdapter: JsonAdapter<RoutingWorkType?> =
        moshi.adapter(RoutingWorkType::class.java, emptySet(), "workType")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType?> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("EntryPayload.RoutingWorkResultPayload")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): RoutingWorkResultPayload {
        var id: String? = null
        var workType: RoutingWorkType? = null
        var entryType: ConversationEntryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                // A JSON null is rejected here, while a missing key is caught only when the
                // payload is built after endObject.
                1 -> workType = routingWorkTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workType", "workType", reader)

                // "entryType" may be left out of the input, but if it is present its value must
                // not be null.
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
        return RoutingWorkResultPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            workType = workType ?: throw Util.missingProperty("workType", "workType", reader),
        ).apply {
            // When the key was absent, the object keeps whatever entryType it already holds after
            // construction instead of taking null.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoutingWorkResultPayload?,
    ) {
        // A null payload is refused rather than written as JSON null; callers that need null
        // support must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("workType")
        routingWorkTypeAdapter.toJson(writer, value_.workType)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
