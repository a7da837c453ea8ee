/*
 * Converts a PreChatConfiguration to and from a JSON object that holds two required arrays of
 * PreChatField, formFields and hiddenFormFields. Keys are matched through options, and both lists
 * go through one list adapter taken from the Moshi instance. Reading rejects an array that is null
 * or absent, and writing rejects a null configuration.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PreChatConfiguration]
 */
internal class PreChatConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreChatConfiguration>() {
    /**
     * The index order here (0 for formFields, 1 for hiddenFormFields) must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("formFields", "hiddenFormFields")

    /**
     * One adapter serves both fields because both are List<PreChatField>; "formFields" is only the
     * field name Moshi uses in its error messages.
     */
    private val listOfPreChatFieldAdapter: JsonAdapter<List<PreChatField>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PreChatField::class.java),
        emptySet(),
        "formFields"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("PreChatConfiguration")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PreChatConfiguration {
        var formFields: List<PreChatField>? = null
        var hiddenFormFields: List<PreChatField>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, such as an extra "title", which is
            // skipped without failing.
            when (reader.selectName(options)) {
                0 -> formFields = listOfPreChatFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formFields", "formFields", reader)
                1 -> hiddenFormFields = listOfPreChatFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiddenFormFields", "hiddenFormFields", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so a body holding only formFields
        // fails here and names hiddenFormFields.
        return PreChatConfiguration(
            formFields = formFields ?: throw Util.missingProperty("formFields", "formFields", reader),
            hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields", "hiddenFormFields", reader)
        )
    }

    /**
     * Both keys are always written, so this output passes the missing-property checks in fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: PreChatConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formFields")
        listOfPreChatFieldAdapter.toJson(writer, value_.formFields)
        writer.name("hiddenFormFields")
        listOfPreChatFieldAdapter.toJson(writer, value_.hiddenFormFields)
        writer.endObject()
    }
}
