/*
 * Converts a ChoiceListValueDependency to and from a JSON object holding two string ids,
 * parentChoiceListValueId and childChoiceListValueId, both handled by one shared String adapter.
 * Reading accepts the keys in any order, skips unknown ones and requires both. Writing emits both
 * keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChoiceListValueDependencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChoiceListValueDependency>() {

    /**
     * Positions here match the when branches in fromJson: 0 is the parent id and 1 is the child
     * id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentChoiceListValueId", "childChoiceListValueId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parentChoiceListValueId")

    override fun fromJson(reader: JsonReader): ChoiceListValueDependency {
        var parentChoiceListValueId: String? = null
        var childChoiceListValueId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once, while an absent key is only
                    // caught after the whole object has been read.
                    parentChoiceListValueId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("parentChoiceListValueId",
                            "parentChoiceListValueId", reader)
                }
                1 -> {
                    childChoiceListValueId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("childChoiceListValueId",
                            "childChoiceListValueId", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"parentChoiceListValueId":"p"} is read to its end, and then missingProperty is
        // thrown for childChoiceListValueId.
        return ChoiceListValueDependency(
                parentChoiceListValueId = parentChoiceListValueId ?: throw missingProperty("parentChoiceListValueId",
                        "parentChoiceListValueId", reader),
                childChoiceListValueId = childChoiceListValueId ?: throw missingProperty("childChoiceListValueId",
                        "childChoiceListValueId", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that want null output must wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ChoiceListValueDependency?) {
        value_
            .let {
                    it ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
            .run {
            writer.beginObject()
            writer.name("parentChoiceListValueId")
            stringAdapter.toJson(writer, parentChoiceListValueId)
            writer.name("childChoiceListValueId")
            stringAdapter.toJson(writer, childChoiceListValueId)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(capacity = 47) {
        append("GeneratedJsonAdapter(").append("ChoiceListValueDependency").append(')')
    }
}
