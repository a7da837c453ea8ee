/*
 * Converts ChoiceList objects to and from JSON objects with the keys choiceListId and
 * choiceListValues, using a String adapter and a List adapter taken from the same Moshi instance.
 * While reading, a bit mask records whether choiceListValues was present. That mask decides
 * between the primary constructor and a reflective constructor that lets Kotlin fill in the
 * default for an absent list. Writing emits both keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChoiceListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChoiceList>() {

    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("choiceListId", "choiceListValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "choiceListId")

    private val listOfChoiceListValueAdapter: JsonAdapter<List<ChoiceListValue>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceListValue::class.java), emptySet(), "choiceListValues")

    @Volatile
    private var constructorRef: Constructor<ChoiceList>? = null

    override fun fromJson(reader: JsonReader): ChoiceList {
        var choiceListId: String? = null
        var choiceListValues: List<ChoiceListValue>? = null
        // All bits start set, and each defaulted parameter clears its own bit when read. A bit
        // left set tells the defaults constructor to supply that default; bit 1 belongs to
        // choiceListValues.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    choiceListId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("choiceListId", "choiceListId",
                            reader)
                }
                1 -> {
                    choiceListValues = listOfChoiceListValueAdapter.fromJson(reader) ?: throw unexpectedNull("choiceListValues",
                            "choiceListValues", reader)
                    // choiceListValues has a default value; clear its bit to mark it as present.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"choiceListId":"a","choiceListValues":[]} leaves mask 0xfffffffd and takes
        // this branch. {"choiceListId":"a"} leaves mask -1 and goes the reflective way with a null
        // list, so the list default is used. A missing choiceListId throws in both branches.
        if (mask == 0xfffffffd.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used.
            return ChoiceList(
                    choiceListId = choiceListId ?: throw missingProperty("choiceListId", "choiceListId", reader),
                    choiceListValues = choiceListValues as List<ChoiceListValue>
            )
        } else {
            // Fall back to the synthetic defaults constructor.
            val localConstructorRef: Constructor<ChoiceList> = this.constructorRef
                    ?: ChoiceList::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                    choiceListId ?: throw missingProperty("choiceListId", "choiceListId", reader),
                    choiceListValues, mask, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null, and both keys are written even when the
     * list is empty.
     */
    override fun toJson(writer: JsonWriter, value_: ChoiceList?) {
        value_
            .let {
                    it ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
            .run {
            writer.beginObject()
            writer.name("choiceListId")
            stringAdapter.toJson(writer, choiceListId)
            writer.name("choiceListValues")
            listOfChoiceListValueAdapter.toJson(writer, choiceListValues)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("ChoiceList").append(')')
    }
}
