/*
 * Converts a streaming-token validation record to and from a JSON object using Moshi. fromJson
 * reads the four keys in any order into nullable locals, skips unknown keys, and builds the object
 * only after the closing brace, failing if any key is absent or null. toJson writes all four keys
 * in a fixed order. Each value is handled by a per-type adapter taken from the Moshi instance at
 * construction.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingToken_StreamingTokenValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamingToken.StreamingTokenValidation>() {
  /**
   * The position of each name here is the index selectName returns, and it must match the when
   * branches in fromJson: sequenceNumber is 0 and result is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  private val streamingTokenValidationResultAdapter:
      JsonAdapter<StreamingTokenValidationResult> =
      moshi.adapter(StreamingTokenValidationResult::class.java, emptySet(), "result")

  override fun toString(): String =
      buildString(61) {
        append("GeneratedJsonAdapter(").append("StreamingToken.StreamingTokenValidation").append(')')
      }

  override fun fromJson(reader: JsonReader): StreamingToken.StreamingTokenValidation {
    // Each local stays null until its key is read, so a null after the loop means the key never
    // appeared.
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    var result: StreamingTokenValidationResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here with a JsonDataException and is not treated as a
        // missing key.
        0 -> sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber",
            "sequenceNumber", reader)
        1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        2 -> targetMessageIdentifier = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetMessageIdentifier", "targetMessageIdentifier", reader)
        3 -> result = streamingTokenValidationResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so extra
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in the order written, so an object holding only sequenceNumber and
    // timestamp fails first on targetMessageIdentifier.
    return StreamingToken.StreamingTokenValidation(
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber",
        "sequenceNumber", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier",
            "targetMessageIdentifier", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamingToken.StreamingTokenValidation?) {
    if (value == null) {
      // The parameter is nullable only because of JsonAdapter's signature, and callers that need
      // to write null must wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value.targetMessageIdentifier)
    writer.name("result")
    streamingTokenValidationResultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
