/*
 * Serializes Message.FormResponseMessage to JSON and back, pairing the property content with the
 * key "formResponse". fromJson fills local variables from recognized keys, skips unknown ones, and
 * tracks present optional arguments by clearing bits in mask1. That mask picks a direct
 * constructor call or a reflective call to the defaults constructor, cached in constructorRef.
 * isNewMessagingSession is applied to the result afterwards, only when its key appeared.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_FormResponseMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormResponseMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "formResponse", "channelAddressIdentifier", "routingAttributes", "language",
      "isNewMessagingSession")

  /**
   * Decodes non-null strings. A null result is turned into an error by the caller through
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val formResponseFormatAdapter:
      JsonAdapter<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat>
      = moshi.adapter(com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  /**
   * Filled on the first reflective construction and reused afterwards. Volatile makes the stored
   * reference visible across threads.
   */
  @Volatile
  private var constructorRef:
      Constructor<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormResponseMessage>?
      = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Message.FormResponseMessage"})"

  override fun fromJson(reader: JsonReader):
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormResponseMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var formResponse:
        com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat?
        = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any?>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    var isNewMessagingSession_set = false
    // -1 means "use every default". Reading an optional key clears its bit, so only arguments
    // missing from the JSON fall back to their defaults.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped by name and value, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          // Clearing the bit on any value, null included, means an explicit null overrides the
          // constructor default.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        // A null formResponse object fails here, and an absent one fails at construction, so every
        // returned result has content.
        2 -> formResponse =
            formResponseFormatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "formResponse", reader)
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        4 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        6 -> {
          // Don't mask here as this isn't a constructor parameter
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          isNewMessagingSession_set = true
        }
      }
    }
    reader.endObject()
    // Example: JSON with id, formResponse, inReplyToMessageId and channelAddressIdentifier gives
    // -1 & ~0x02 & ~0x10 = 0xffffffed. That is not 0xffffff8d, so routingAttributes and language
    // take their defaults through the reflective call.
    val result = if (mask1 == 0xffffff8d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormResponseMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
      inReplyToMessageId = inReplyToMessageId,
      content = formResponse ?: throw Util.missingProperty("content", "formResponse", reader),
      channelAddressIdentifier = channelAddressIdentifier,
      routingAttributes = routingAttributes,
      language = language)
            
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: 
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormResponseMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat::class.java,
          com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message::class.java,
          String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The fourth argument is the Message-typed parameter, always passed as null with its bit
      // still set so its default applies. mask1 and the final marker null complete the synthetic
      // signature requested from getDeclaredConstructor.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
      inReplyToMessageId,
      formResponse ?: throw Util.missingProperty("content", "formResponse", reader),
      null,
      channelAddressIdentifier,
      routingAttributes,
      language,
      mask1,
      null
      )
    }
    // Skipped when the key was absent, so the property then keeps the value set during
    // construction.
    if (isNewMessagingSession_set) result.isNewMessagingSession = isNewMessagingSession
    return result
  }

  override fun toJson(writer: JsonWriter,
      value_: com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormResponseMessage?):
      Unit {
    // A null value cannot be written by this adapter and throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    // Writes content under "formResponse", the same key that fromJson reads it from.
    writer.name("formResponse")
    formResponseFormatAdapter.toJson(writer, value_.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
    writer.endObject()
  }
}
