/*
 * Converts the JSON object form of a ProgressIndicatorFormat.Text to and from the object with
 * Moshi, where "text" must be present and non-null. fromJson walks the object's names, reads a
 * match through the shared string adapter and skips any other name. It throws if "text" is null or
 * never appears. toJson rejects a null value and writes the single field.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgressIndicatorFormat_TextJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressIndicatorFormat.Text>() {
  /**
   * Index 0 of these options is "text", which is the case that selectName returns for it in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProgressIndicatorFormat.Text").append(')') }

  override fun fromJson(reader: JsonReader): ProgressIndicatorFormat.Text {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "text" fails here at once, before the loop reaches any later
        // names.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object had no "text" key at all, the variable is still null here and the
    // missing-property error is thrown.
    return ProgressIndicatorFormat.Text(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProgressIndicatorFormat.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
