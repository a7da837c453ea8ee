/*
 * Maps CitedInlineMetadata to and from a JSON object that holds an optional nested "claim" object
 * and a required integer "citedLocationOffset". The claim goes through a nullable CitationClaim
 * adapter from Moshi, so a null or absent claim gives a null property. The offset must be present
 * and non-null. Values are collected in one pass over the object, and the result is built after
 * endObject.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CitedInlineMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<CitedInlineMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("claim",
            "citedLocationOffset")

    /**
     * Adapters from moshi.adapter are null-safe, so a JSON null for claim reads as null instead of
     * throwing.
     */
    private val nullableCitationClaimAdapter: JsonAdapter<CitationClaim?> =
            moshi.adapter(CitationClaim::class.java, emptySet(),
                    "claim")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "citedLocationOffset")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CitedInlineMetadata").append(')') }

    override fun fromJson(reader: JsonReader): CitedInlineMetadata {
        var claim: CitationClaim? = null
        var citedLocationOffset: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the offset, claim has no null check, because the property is nullable.
                0 -> claim = nullableCitationClaimAdapter.fromJson(reader)
                1 -> citedLocationOffset = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("citedLocationOffset", "citedLocationOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent claim stays null: {"citedLocationOffset": 12} gives claim null and offset 12.
        // An absent offset throws a missing-property error.
        return CitedInlineMetadata(
                claim = claim,
                citedLocationOffset = citedLocationOffset ?: throw
                        Util.missingProperty("citedLocationOffset", "citedLocationOffset",
                                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CitedInlineMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() t" +
                    "o write nullable values.")
        }
        writer.beginObject()
        writer.name("claim")
        // The claim key is written even when the value is null, and the nested adapter decides how
        // null is emitted.
        nullableCitationClaimAdapter.toJson(writer, value.claim)
        writer.name("citedLocationOffset")
        intAdapter.toJson(writer, value.citedLocationOffset)
        writer.endObject()
    }
}
