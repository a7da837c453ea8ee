/*
 * Converts between JSON objects and Message.ChoicesResponseMessage values with Moshi. fromJson
 * reads each known key into a local variable and uses an int bitmask to record which of the four
 * optional constructor arguments appeared. When all four appeared, it calls the plain constructor.
 * Otherwise it calls the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef. isNewMessagingSession is assigned after construction because it is not a
 * constructor argument. toJson writes the same seven keys in a fixed order, storing the property
 * content under the key "choicesResponse".
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_ChoicesResponseMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ChoicesResponseMessage>() {
  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so
   * reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "choicesResponse", "channelAddressIdentifier", "routingAttributes", "language",
      "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val choicesResponseFormatAdapter:
      JsonAdapter<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat>
      = moshi.adapter(com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  /**
   * Holds the reflected defaults constructor after the first lookup. It is volatile so other
   * threads see the stored reference, and a concurrent first call at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ChoicesResponseMessage>? =
      null

  override fun toString(): String = "GeneratedJsonAdapter(${"Message.ChoicesResponseMessage"})"

  override fun fromJson(reader: JsonReader):
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ChoicesResponseMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var choicesResponse:
        com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat?
        = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any?>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    var isNewMessagingSession_set = false
    // Starts with every bit set. A bit is cleared when its constructor argument is read, and each
    // bit still set tells the defaults constructor to use that argument's default. Bits 1, 4, 5
    // and 6 belong to inReplyToMessageId, channelAddressIdentifier, routingAttributes and
    // language.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so the name and its value are
          // both skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null reaches the
          // constructor instead of the default.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> choicesResponse =
            choicesResponseFormatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "choicesResponse", reader)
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
    // 0xffffff8d is -1 with bits 1, 4, 5 and 6 cleared, so it matches only when all four optional
    // keys appeared. Bits 0 and 2 (required) and bit 3 (the Message argument, always left to its
    // default) stay set. Example: JSON with only id, choicesResponse and language gives
    // 0xffffffbf, so the reflective path runs and the other three optional arguments take their
    // defaults.
    val result = if (mask1 == 0xffffff8d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ChoicesResponseMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
      inReplyToMessageId = inReplyToMessageId,
      content = choicesResponse ?: throw Util.missingProperty("content", "choicesResponse",
          reader),
      channelAddressIdentifier = channelAddressIdentifier,
      routingAttributes = routingAttributes,
      language = language)
            
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: 
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ChoicesResponseMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat::class.java,
          com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message::class.java,
          String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match getDeclaredConstructor. The fourth, Message-typed argument is
      // null because its mask bit stays set, mask1 carries the default flags, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
      inReplyToMessageId,
      choicesResponse ?: throw Util.missingProperty("content", "choicesResponse", reader),
      null,
      channelAddressIdentifier,
      routingAttributes,
      language,
      mask1,
      null
      )
    }
    // Assigned only when the key appeared. An absent key keeps whatever the constructor set, while
    // an explicit null overwrites it with null.
    if (isNewMessagingSession_set) result.isNewMessagingSession = isNewMessagingSession
    return result
  }

  override fun toJson(writer: JsonWriter,
      value_: com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ChoicesResponseMessage?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("choicesResponse")
    choicesResponseFormatAdapter.toJson(writer, value_.content)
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
