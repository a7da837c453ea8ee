/*
 * Converts StreamingTokenValidationResult to and from JSON with a required boolean "valid" and a
 * nullable string "reason". fromJson records in a bitmask whether "reason" appeared at all. It
 * then calls either the primary constructor or Kotlin's default-arguments constructor, so an
 * absent reason takes the class's own default. That constructor is found by reflection once and
 * cached. toJson always writes both fields, including a null reason.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StreamingTokenValidationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamingTokenValidationResult>() {
  /**
   * Volatile lets a constructor cached by one thread be seen by others; two threads may both look
   * it up, each storing the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<StreamingTokenValidationResult>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("valid", "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "valid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StreamingTokenValidationResult").append(')') }

  public override fun fromJson(reader: JsonReader): StreamingTokenValidationResult {
    var valid: Boolean? = null
    var reason: String? = null
    // All bits start set; reading "reason" clears bit 1 (value 2), so -1 and -3 gives -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid",
              reader)
        }

        // An explicit null still counts as present, so {"valid":true,"reason":null} yields a null
        // reason rather than the default.
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and -3
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means "reason" was in the input, so the primary constructor takes the value read, null
    // included.
    if (mask0 == -3) {
      return StreamingTokenValidationResult(
          valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
          reason = reason
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef =
            StreamingTokenValidationResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Here mask0 is still -1, telling the defaults constructor to use its default for reason;
      // the trailing null fills the marker parameter.
      return constructorRef.newInstance(
          valid ?: throw Util.missingProperty("valid", "valid", reader),
          reason,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: StreamingTokenValidationResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value.valid)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
