/*
 * Converts a progress-indicator payload to and from a JSON object with the keys "id" and
 * "progressIndicator". Each value is handed to an adapter obtained from the supplied Moshi
 * instance. fromJson reads the keys in any order into locals and builds the payload only after the
 * object is closed. toJson writes both keys back in a fixed order. Both fields are required: a
 * JSON null for either is rejected as soon as it is read, and an absent key is rejected once the
 * object ends.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ProgressIndicatorPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_ProgressIndicatorPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressIndicatorPayload>() {
    /**
     * The order of this list fixes the indices that selectName returns in fromJson: 0 for "id", 1
     * for "progressIndicator", and -1 for any other key.
     */
    private val options: Options = Options.of("id", "progressIndicator")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> =
        moshi.adapter(ProgressIndicator::class.java, emptySet(), "progressIndicator")

    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("EntryPayload.ProgressIndicatorPayload")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): ProgressIndicatorPayload {
        var id: String? = null
        var ProgressIndicator: ProgressIndicator? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so the last
            // occurrence in the input wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> ProgressIndicator =
                    progressIndicatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "progressIndicator",
                            "progressIndicator",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key, including when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported here, after endObject, so an object without "id" fails with a
        // missing-property error rather than an unexpected-null error.
        return ProgressIndicatorPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            progressIndicator = ProgressIndicator
                ?: throw Util.missingProperty("progressIndicator", "progressIndicator", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProgressIndicatorPayload?,
    ) {
        // A null payload is refused rather than written as JSON null; callers that need to write
        // null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("progressIndicator")
        progressIndicatorAdapter.toJson(writer, value_.progressIndicator)
        writer.endObject()
    }
}
