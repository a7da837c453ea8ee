/*
 * Converts Message.StaticContentMessage to and from JSON objects with Moshi. fromJson reads keys
 * in any order through the options table and hands each value to one of the per-type adapters. It
 * then builds the object either directly or through the reflective defaults constructor, depending
 * on which optional keys appeared. isNewMessagingSession is not a constructor argument and is
 * assigned after construction. toJson writes the same seven keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Message_StaticContentMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<Message.StaticContentMessage>() {
    /**
     * Order matters: selectName returns the index into this list, so each index matches one branch
     * in fromJson. The JSON key "staticContent" fills the content property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "inReplyToMessageId",
        "staticContent",
        "channelAddressIdentifier",
        "routingAttributes",
        "language",
        "isNewMessagingSession"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by the three nullable string fields: inReplyToMessageId, channelAddressIdentifier and
     * language.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "inReplyToMessageId"
    )

    private val staticContentFormatAdapter: JsonAdapter<StaticContentFormat> = moshi.adapter(
        StaticContentFormat::class.java,
        emptySet(),
        "content"
    )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ), emptySet(), "routingAttributes"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isNewMessagingSession"
    )

    @Volatile

    private var constructorRef: Constructor<Message.StaticContentMessage>? = null

    override fun toString(): String {
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(")
            .append("Message.StaticContentMessage")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Message.StaticContentMessage {
        var idField: String? = null
        var inReplyToMessageIdField: String? = null
        var contentField: StaticContentFormat? = null
        var channelAddressIdentifierField: String? = null
        var routingAttributesField: Map<String, Any?>? = null
        var languageField: String? = null
        // Bit i stands for constructor parameter i. A cleared bit means the value was read from
        // JSON and must be used; a set bit means the constructor default applies. It starts with
        // every bit set.
        var mask0 = -1
        var isNewMessagingSession: Boolean? = null
        // Presence is tracked separately so that an explicit JSON null still overwrites the
        // property, while an absent key keeps its default.
        var isNewMessagingSessionSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idField = stringAdapter.fromJson(reader)
                    // Required field: a JSON null fails here, while an absent key fails later, at
                    // construction.
                    if (idField == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }
                1 -> {
                    inReplyToMessageIdField = nullableStringAdapter.fromJson(reader)
                    // Bit 1 is the inReplyToMessageId parameter. Bits 2 and 3 are never cleared,
                    // because content is required and parameter 3 is never read from JSON.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    contentField = staticContentFormatAdapter.fromJson(reader)
                    if (contentField == null) {
                        throw Util.unexpectedNull(
                            "content", "staticContent", reader
                        )
                    }
                }
                3 -> {
                    channelAddressIdentifierField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                4 -> {
                    routingAttributesField = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                5 -> {
                    languageField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                6 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSessionSet = true
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipValue after skipName drops the whole value, including nested objects and
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff8d has only bits 1, 4, 5 and 6 cleared, so it matches only when all four
        // optional keys were present. Example: a payload with only id, staticContent and language
        // leaves mask0 at 0xffffffbf. The reflective path then runs, and defaults fill
        // inReplyToMessageId, the Message parameter, channelAddressIdentifier and
        // routingAttributes.
        val result = if (mask0 == 0xffffff8d.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Message.StaticContentMessage(
                id = idField ?: throw Util.missingProperty(
                    "id",
                    "id", reader
                ),
                inReplyToMessageId = inReplyToMessageIdField,
                content = contentField ?: throw Util.missingProperty(
                    "content",
                    "staticContent", reader
                ),
                channelAddressIdentifier = channelAddressIdentifierField,
                routingAttributes = routingAttributesField,
                language = languageField
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Message.StaticContentMessage> =
                this.constructorRef
                    ?: Message.StaticContentMessage::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        StaticContentFormat::class.java,
                        Message::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments must follow the parameter types listed above. The Message parameter gets
            // null with bit 3 still set, so its default is used. Missing required fields throw
            // before the reflective call is made.
            localConstructor.newInstance(
                idField ?: throw Util.missingProperty(
                    "id",
                    "id", reader
                ),
                inReplyToMessageIdField,
                contentField ?: throw Util.missingProperty(
                    "content",
                    "staticContent", reader
                ),
                null,
                channelAddressIdentifierField,
                routingAttributesField,
                languageField,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
        // Applied after construction on both paths, since the property is not a constructor
        // parameter.
        if (isNewMessagingSessionSet) {
            result.isNewMessagingSession = isNewMessagingSession
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: Message.StaticContentMessage?
    ) {
        // Only non-null values are accepted; callers that need null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call in this fixed order, including keys whose value is
        // null, which go through the nullable adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
        writer.name("staticContent")
        staticContentFormatAdapter.toJson(writer, value.content)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(
            writer, value.channelAddressIdentifier
        )
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(
            writer, value.routingAttributes
        )
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(
            writer, value.isNewMessagingSession
        )
        writer.endObject()
    }
}
