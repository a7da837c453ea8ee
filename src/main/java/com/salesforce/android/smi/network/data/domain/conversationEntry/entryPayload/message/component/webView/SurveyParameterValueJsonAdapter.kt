/*
 * Reads and writes a survey parameter value as a JSON object with two required keys, valueType and
 * textValue. fromJson accepts them in any order and skips other keys. It throws if either key is
 * absent or null. toJson writes both keys, valueType first.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyParameterValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyParameterValue>() {
  /**
   * selectName returns 0 for valueType and 1 for textValue, which matches the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valueType", "textValue")

  private val valueTypeAdapter: JsonAdapter<ValueType> = moshi.adapter(ValueType::class.java,
      emptySet(), "valueType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textValue")

  override fun toString(): String =
      buildString(42) {
        append("GeneratedJsonAdapter(").append("SurveyParameterValue").append(')')
      }

  override fun fromJson(reader: JsonReader): SurveyParameterValue {
    var valueType: ValueType? = null
    var textValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // These checks catch an explicit JSON null, and the checks at construction catch a key
        // that never appeared.
        0 -> valueType = valueTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueType",
            "valueType", reader)
        1 -> textValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textValue",
            "textValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This consumes the unknown pair so that the loop continues with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only valueType fails here with a missingProperty error for
    // textValue.
    return SurveyParameterValue(
        valueType = valueType ?: throw Util.missingProperty("valueType", "valueType", reader),
        textValue = textValue ?: throw Util.missingProperty("textValue", "textValue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SurveyParameterValue?) {
    // A null value needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valueType")
    valueTypeAdapter.toJson(writer, value.valueType)
    writer.name("textValue")
    stringAdapter.toJson(writer, value.textValue)
    writer.endObject()
  }
}
