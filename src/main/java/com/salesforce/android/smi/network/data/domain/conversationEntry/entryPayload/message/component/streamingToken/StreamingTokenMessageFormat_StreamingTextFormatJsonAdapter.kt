/*
 * Converts StreamingTextFormat to and from a JSON object whose only field is a required string
 * "text". fromJson scans every name, skips unknown ones, and keeps the last "text" seen if it
 * repeats. It fails on a null or absent value. toJson always writes exactly that one field.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamingTokenMessageFormat_StreamingTextFormatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamingTokenMessageFormat.StreamingTextFormat>() {
  /**
   * Index 0 here is what selectName returns for "text", matching the first when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("StreamingTokenMessageFormat.StreamingTextFormat")
      append(')') }

  public override fun fromJson(reader: JsonReader): StreamingTokenMessageFormat.StreamingTextFormat
      {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once, while the value is read, instead of at
          // construction.
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence can only be known after the whole object is consumed, so {"other":1} is read fully
    // and then fails with missingProperty for "text".
    return StreamingTokenMessageFormat.StreamingTextFormat(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: StreamingTokenMessageFormat.StreamingTextFormat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
