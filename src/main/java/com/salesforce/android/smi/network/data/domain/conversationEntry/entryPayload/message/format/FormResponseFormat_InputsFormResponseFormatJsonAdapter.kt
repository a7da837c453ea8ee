/*
 * Reads and writes FormResponseFormat.InputsFormResponseFormat, whose two fields are both
 * required. fromJson collects formTitle and inputValues through their sub-adapters and skips any
 * other key. It fails if either field is null or missing. There are no defaults, so no mask or
 * reflective constructor is needed, and the primary constructor is called directly. toJson writes
 * both names in the same order they are declared.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation
 */
@SuppressWarnings("ClassName", "DEPRECATION")
public class FormResponseFormat_InputsFormResponseFormatJsonAdapter(moshi: Moshi) : JsonAdapter<FormResponseFormat.InputsFormResponseFormat>() {
    /**
     * Index 0 maps to formTitle and index 1 to inputValues in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formTitle","inputValues")

    /**
     * The field is declared as the TitleItem type itself rather than a subtype. Whatever adapter
     * Moshi has registered for TitleItem decides the concrete class.
     */
    private val titleItemAdapter: JsonAdapter<TitleItem> = moshi.adapter<TitleItem>(TitleItem::class.java,
            emptySet(), "formTitle")

    private val listOfInputValueAdapter: JsonAdapter<List<InputValue>> =
            moshi.adapter<List<InputValue>>(Types.newParameterizedType(List::class.java, InputValue::class.java),
            emptySet(), "inputValues")

    override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FormResponseFormat.InputsFormResponseFormat").append(')') }

    /**
     * If a key appears more than once, the later value replaces the earlier one, because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): FormResponseFormat.InputsFormResponseFormat {
        var formTitle_: TitleItem? = null
        var inputValues_: List<InputValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  // A present but null formTitle is rejected at once instead of waiting for the
                  // final check.
                  formTitle_ = titleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formTitle", "formTitle", reader)
                }
                1 -> {
                  inputValues_ = listOfInputValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputValues", "inputValues", reader)
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the JSON, so missingProperty is thrown
        // instead of building a partly filled object.
        return FormResponseFormat.InputsFormResponseFormat(
                formTitle = formTitle_ ?: throw Util.missingProperty("formTitle", "formTitle", reader),
                inputValues = inputValues_ ?: throw Util.missingProperty("inputValues", "inputValues", reader)
        )
    }

    /**
     * Passing null throws. Callers who need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.InputsFormResponseFormat?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        titleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("inputValues")
        // The list adapter writes the elements in list order, and an empty list becomes an empty
        // JSON array.
        listOfInputValueAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }
}
