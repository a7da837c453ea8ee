/*
 * Converts BusinessHours to and from a JSON object with two required long fields, startTime and
 * endTime. fromJson matches each key against the options table, fills nullable locals, skips
 * unknown keys, and rejects null or absent fields. toJson writes both fields in a fixed order.
 * Both directions share one long adapter taken from the Moshi instance passed in.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter
 *
 * Purpose: Converting between JSON and the [BusinessHours] class.
 */
class BusinessHoursJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessHours>() {
    /**
     * The order of these names sets the indexes 0 and 1 that fromJson branches on, so reordering
     * them would swap the two fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "startTime",
            "endTime",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            emptySet(),
            "startTime",
        )

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("BusinessHours")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BusinessHours {
        reader.beginObject()

        var startTime: Long? = null
        var endTime: Long? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so for
            // {"startTime":5,"tz":1,"endTime":9} the name and value of "tz" are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    startTime =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startTime",
                            "startTime",
                            reader,
                        )
                1 ->
                    endTime =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "endTime",
                            "endTime",
                            reader,
                        )
            }
        }

        reader.endObject()

        // An absent key throws missingProperty here, while an explicit null already threw
        // unexpectedNull above; if a key repeats, its last value wins.
        return BusinessHours(
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: BusinessHours?,
    ) {
        // A null value is refused here; the message points to wrapping this adapter with nullSafe.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startTime")

        longAdapter.toJson(
            writer,
            `value_`.startTime,
        )

        writer.name("endTime")

        longAdapter.toJson(
            writer,
            `value_`.endTime,
        )

        writer.endObject()
    }
}
