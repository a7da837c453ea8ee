/*
 * Maps Message.FormMessage to and from a JSON object, where the property content travels under the
 * key "form". Reading collects fields into locals and notes which optional constructor arguments
 * were present in mask1. It then builds the object through the normal constructor when nothing is
 * missing, or through a cached reflective defaults constructor when something is. It finally
 * applies isNewMessagingSession separately. Writing emits every key in the same order as the read
 * options.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_FormMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId", "form",
      "channelAddressIdentifier", "routingAttributes", "language", "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the three optional string keys, so a JSON null there decodes to null instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val formFormatAdapter:
      JsonAdapter<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat>
      = moshi.adapter(com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  /**
   * Uses the boxed Boolean type so a JSON null can be held and later assigned as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  @Volatile
  private var constructorRef:
      Constructor<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormMessage>?
      = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Message.FormMessage"})"

  override fun fromJson(reader: JsonReader):
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var form:
        com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat?
        = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any?>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    var isNewMessagingSession_set = false
    // Each optional key that is read clears its own bit: 0x02 for inReplyToMessageId, 0x10 for
    // channelAddressIdentifier, 0x20 for routingAttributes and 0x40 for language.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The required id fails immediately on an explicit JSON null. If the key is absent, the
        // failure comes only after the whole object is read, through missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        // Same rule as id: content must be non-null, and the error names both the property
        // "content" and the JSON key "form".
        2 -> form = formFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "form",
            reader)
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
          // This flag, not the value, decides whether the property is assigned after construction,
          // because null is a legal value here.
          isNewMessagingSession_set = true
        }
      }
    }
    reader.endObject()
    // Example: JSON with all seven keys, even with null values, clears all four optional bits,
    // leaves 0xffffff8d and takes this direct branch. Dropping "language" leaves 0xffffffcd, which
    // forces the reflective branch so language gets its declared default rather than null.
    val result = if (mask1 == 0xffffff8d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
      inReplyToMessageId = inReplyToMessageId,
      content = form ?: throw Util.missingProperty("content", "form", reader),
      channelAddressIdentifier = channelAddressIdentifier,
      routingAttributes = routingAttributes,
      language = language)
            
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: 
      com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat::class.java,
          com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message::class.java,
          String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor lookup runs once and is stored in constructorRef. The parameter list is
      // the real constructor's six types, then the int mask, then the marker type, and the
      // arguments passed here must follow that order exactly.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
      inReplyToMessageId,
      form ?: throw Util.missingProperty("content", "form", reader),
      null,
      channelAddressIdentifier,
      routingAttributes,
      language,
      mask1,
      null
      )
    }
    if (isNewMessagingSession_set) result.isNewMessagingSession = isNewMessagingSession
    return result
  }

  /**
   * A null value throws at once. Whether null properties appear as JSON nulls or are omitted
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter,
      value_: com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.FormMessage?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    // The content property is written back under "form", keeping the output readable by fromJson.
    writer.name("form")
    formFormatAdapter.toJson(writer, value_.content)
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
