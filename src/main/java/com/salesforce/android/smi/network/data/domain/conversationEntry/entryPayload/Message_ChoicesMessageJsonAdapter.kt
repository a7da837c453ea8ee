/*
 * Converts Message.ChoicesMessage to and from JSON objects with Moshi, handing each field to a
 * typed adapter obtained once from the Moshi instance. Reading collects the seven known keys into
 * locals, skips unknown keys, and records in a bitmask which defaultable fields appeared. When all
 * four appeared, the primary constructor is called directly. Otherwise a reflectively found
 * default-argument constructor, cached in a volatile field, receives the mask so that missing
 * fields take their defaults. isNewMessagingSession is assigned after construction, and writing
 * emits every key in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_ChoicesMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.ChoicesMessage>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this order; the JSON key "choices" fills the content property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
        "choices", "channelAddressIdentifier", "routingAttributes", "language",
        "isNewMessagingSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "inReplyToMessageId")

    private val choicesFormatAdapter: JsonAdapter<ChoicesFormat> =
        moshi.adapter(ChoicesFormat::class.java, emptySet(), "content")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "routingAttributes")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isNewMessagingSession")

    /**
     * Holds the reflective constructor after its first lookup; concurrent first calls may each
     * look it up, and one of their results ends up stored.
     */
    @Volatile
    private var constructorRef: Constructor<Message.ChoicesMessage>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Message.ChoicesMessage").append(')')
    }

    override fun fromJson(
        reader: JsonReader
    ): Message.ChoicesMessage {
        var id: String? = null

        var inReplyToMessageId: String? = null

        var content: ChoicesFormat? = null

        var channelAddressIdentifier: String? = null

        var routingAttributes: Map<String, Any?>? = null

        var language: String? = null

        var isNewMessagingSession: Boolean? = null
        var isNewMessagingSessionSet: Boolean = false

        // Starts with every bit set; reading a defaultable field clears its bit (0x02
        // inReplyToMessageId, 0x10 channelAddressIdentifier, 0x20 routingAttributes, 0x40
        // language).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails here at once, while an absent id fails only after the
                // whole object has been read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> {
                    // An explicit null counts as present: the bit is cleared and null is passed
                    // instead of the default.
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    content = choicesFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "choices", reader)
                }

                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                4 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                5 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                6 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)

                    // The flag separates an explicit null from an absent key, so only a key that
                    // appeared overwrites the property's own initial value.
                    isNewMessagingSessionSet = true
                }

            }
        }
        reader.endObject()
        // Clearing 0x02, 0x10, 0x20 and 0x40 from -1 gives 0xffffff8d, so this holds only when all
        // four of those keys were read; an object missing language leaves 0xffffffcd and takes the
        // reflective path.
        if (mask0 == 0xffffff8d.toInt()) {
            // All parameters with defaults are present
            return Message.ChoicesMessage(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId = inReplyToMessageId,
                content = content ?: throw Util.missingProperty("content", "choices", reader),
                channelAddressIdentifier = channelAddressIdentifier,
                routingAttributes = routingAttributes,
                language = language
            ).apply {
                if (isNewMessagingSessionSet) {
                    this.isNewMessagingSession = isNewMessagingSession
                }
            }
        } else {
            val localConstructorRef = this.constructorRef
            val constructor =
                if (localConstructorRef == null) {
                    // The signature lists the seven constructor parameters, including a Message
                    // that fromJson never reads, then the Int mask and the marker type of Kotlin's
                    // default-argument constructor.
                    val constructorReflection =
                        Message.ChoicesMessage::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, ChoicesFormat::class.java, Message::class.java,
                        String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = constructorReflection
                    constructorReflection
                }   else   {
                localConstructorRef
            }
            // Set bits in mask0 mark the arguments the constructor replaces with their defaults;
            // the 0x08 bit for the Message argument is never cleared, so its null is replaced.
            return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId,
                content ?: throw Util.missingProperty("content", "choices", reader),
                null, channelAddressIdentifier, routingAttributes, language, mask0, null
            ).apply {
                if (isNewMessagingSessionSet) {
                    this.isNewMessagingSession = isNewMessagingSession
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Message.ChoicesMessage?
    ) {
        // This adapter cannot write a null message itself; wrapping it with nullSafe() makes it
        // emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in the same order as options, with content under "choices";
        // whether null values appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)

        writer.name("choices")
        choicesFormatAdapter.toJson(writer, value_.content)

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
