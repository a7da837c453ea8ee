/*
 * Converts a ChoiceListValue to and from a JSON object with five required keys: an Int order, a
 * Boolean isDefaultValue and three strings (choiceListValueName, choiceListValueId and label).
 * Each value goes through the matching adapter from the Moshi instance, and one String adapter
 * serves all three strings. Fields are held in nullable locals while the object is scanned, and
 * the instance is built only after endObject, so key order in the input does not matter.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChoiceListValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChoiceListValue>() {

    /**
     * selectName returns the index of a name in this list, and the when in fromJson maps that
     * index to a field, so reordering names here means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "choiceListValueName", "choiceListValueId",
            "isDefaultValue", "label")

    /**
     * Int::class.java is Kotlin's primitive int class, so Moshi supplies its built-in int adapter,
     * and a non-integer number such as 1.5 fails when read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "choiceListValueName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefaultValue")

    override fun fromJson(reader: JsonReader): ChoiceListValue {
        var order: Int? = null
        var choiceListValueName: String? = null
        var choiceListValueId: String? = null
        var isDefaultValue: Boolean? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for order throws here rather than leaving order unset.
                    order = intAdapter.fromJson(reader) ?: throw unexpectedNull("order", "order", reader)
                }
                1 -> {
                    choiceListValueName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("choiceListValueName",
                            "choiceListValueName", reader)
                }
                2 -> {
                    choiceListValueId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("choiceListValueId",
                            "choiceListValueId", reader)
                }
                3 -> {
                    isDefaultValue = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDefaultValue", "isDefaultValue",
                            reader)
                }
                4 -> {
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
                }
            }
        }
        reader.endObject()
        // Each field must have been read with a non-null value. The first absent one in this
        // argument order throws; for example, an object missing only label throws missingProperty
        // for label.
        return ChoiceListValue(
                order = order ?: throw missingProperty("order", "order", reader),
                choiceListValueName = choiceListValueName ?: throw missingProperty("choiceListValueName",
                        "choiceListValueName", reader),
                choiceListValueId = choiceListValueId ?: throw missingProperty("choiceListValueId", "choiceListValueId",
                        reader),
                isDefaultValue = isDefaultValue ?: throw missingProperty("isDefaultValue", "isDefaultValue", reader),
                label = label ?: throw missingProperty("label", "label", reader)
        )
    }

    /**
     * A null value throws, and the keys are written in the same order as the options list, with
     * none left out.
     */
    override fun toJson(writer: JsonWriter, value_: ChoiceListValue?) {
        value_
            .let {
                    it ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
            .run {
            writer.beginObject()
            writer.name("order")
            intAdapter.toJson(writer, order)
            writer.name("choiceListValueName")
            stringAdapter.toJson(writer, choiceListValueName)
            writer.name("choiceListValueId")
            stringAdapter.toJson(writer, choiceListValueId)
            writer.name("isDefaultValue")
            booleanAdapter.toJson(writer, isDefaultValue)
            writer.name("label")
            stringAdapter.toJson(writer, label)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter(").append("ChoiceListValue").append(')')
    }
}
