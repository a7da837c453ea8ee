/*
 * Converts MessageStreamingToken to and from a JSON object with four required fields:
 * sequenceNumber, timestamp, targetMessageIdentifier and token. fromJson accepts the names in any
 * order and hands each value to the adapter for its type. It skips unknown names and throws on an
 * explicit null as soon as it is read. A field that is missing throws only after the object ends.
 * toJson writes the four fields in a fixed order, and tokenType is neither read nor written.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamingToken_MessageStreamingTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamingToken.MessageStreamingToken>() {
  /**
   * The position of each name is the index selectName returns, so reordering these names means
   * reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  /**
   * Looked up from Moshi by the declared type, so how a concrete format is decoded depends on what
   * the Moshi instance has registered for StreamingTokenMessageFormat.
   */
  private val streamingTokenMessageFormatAdapter: JsonAdapter<StreamingTokenMessageFormat> =
      moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StreamingToken.MessageStreamingToken").append(')') }

  public override fun fromJson(reader: JsonReader): StreamingToken.MessageStreamingToken {
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    var token: StreamingTokenMessageFormat? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here; a number that does not fit an Int fails inside intAdapter
          // before this check.
          sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber",
              "sequenceNumber", reader)
        }

        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }

        2 -> {
          targetMessageIdentifier = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("targetMessageIdentifier", "targetMessageIdentifier",
              reader)
        }

        3 -> {
          token = streamingTokenMessageFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
              "token", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in argument order, so if both sequenceNumber and token are absent
    // the error names sequenceNumber.
    return StreamingToken.MessageStreamingToken(
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber",
            "sequenceNumber", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier",
            "targetMessageIdentifier", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: StreamingToken.MessageStreamingToken?) {
    // Null is rejected rather than written as JSON null; callers that need nulls must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output has the shape
    // {"sequenceNumber":3,"timestamp":…,"targetMessageIdentifier":…,"token":{…}}, with token
    // written by its own adapter.
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value.targetMessageIdentifier)
    writer.name("token")
    streamingTokenMessageFormatAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
