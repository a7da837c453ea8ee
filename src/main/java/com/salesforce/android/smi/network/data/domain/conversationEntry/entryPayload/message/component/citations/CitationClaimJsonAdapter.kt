/*
 * Converts CitationClaim values to and from a JSON object with two integer fields,
 * claimStartOffset and claimEndOffset, using Moshi's streaming reader and writer. fromJson stores
 * each field in a nullable local while walking the object and builds the claim only after the
 * object is closed, so key order in the input does not matter. Both fields are required and
 * non-null when reading, and unknown keys are skipped.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CitationClaimJsonAdapter(moshi: Moshi) : JsonAdapter<CitationClaim>() {
    /**
     * The order of names fixes the indices that selectName returns: 0 for claimStartOffset, 1 for
     * claimEndOffset, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("claimStartOffset",
            "claimEndOffset")

    /**
     * One Int adapter is shared by both offset fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "claimStartOffset")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CitationClaim").append(')') }

    override fun fromJson(reader: JsonReader): CitationClaim {
        var claimStartOffset: Int? = null
        var claimEndOffset: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either offset throws an error naming the field, rather
                // than leaving the local unset.
                0 -> claimStartOffset = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("claimStartOffset", "claimStartOffset", reader)
                1 -> claimEndOffset = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("claimEndOffset", "claimEndOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws a missing-property error
        // here; for example, {"claimStartOffset": 3} fails on claimEndOffset.
        return CitationClaim(
                claimStartOffset = claimStartOffset ?: throw
                        Util.missingProperty("claimStartOffset", "claimStartOffset", reader),
                claimEndOffset = claimEndOffset ?: throw
                        Util.missingProperty("claimEndOffset", "claimEndOffset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CitationClaim?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() t" +
                    "o write nullable values.")
        }
        writer.beginObject()
        writer.name("claimStartOffset")
        intAdapter.toJson(writer, value.claimStartOffset)
        writer.name("claimEndOffset")
        intAdapter.toJson(writer, value.claimEndOffset)
        writer.endObject()
    }
}
