/*
 * Reads and writes FormResponseFormat.ResultFormResponseFormat, a wrapper around a single required
 * "result" object. fromJson hands that value to the FormResult adapter and skips any other key. It
 * then fails if the value was null or absent. toJson writes the single "result" property.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation
 */
@SuppressWarnings("ClassName", "DEPRECATION")
public class FormResponseFormat_ResultFormResponseFormatJsonAdapter(moshi: Moshi) : JsonAdapter<FormResponseFormat.ResultFormResponseFormat>() {
    /**
     * The only known name, so selectName returns 0 for "result" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val formResultAdapter: JsonAdapter<FormResult> =
      moshi.adapter<FormResult>(FormResult::class.java, emptySet(), "result")

    override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FormResponseFormat.ResultFormResponseFormat").append(')') }

    /**
     * An empty JSON object gets through the loop without error, but then fails at the
     * missingProperty check.
     */
    override fun fromJson(reader: JsonReader): FormResponseFormat.ResultFormResponseFormat {
        var result_: FormResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  // An explicit null gives unexpectedNull, which is a different error from a key
                  // that is absent.
                  result_ = formResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                }
            }
        }
        reader.endObject()
        return FormResponseFormat.ResultFormResponseFormat(
                result = result_ ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * Null input throws instead of writing a JSON null. Wrap the adapter with nullSafe() to allow
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.ResultFormResponseFormat?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        formResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
