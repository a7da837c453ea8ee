/*
 * Converts a routing-result payload to and from JSON, reading eight known keys and writing the
 * same eight back in a fixed order. The keys "id", "failureType" and "routingType" must be present
 * and non-null, while "recordId", "failureReason" and "estimatedWaitTime" may be null or absent. A
 * 32-bit mask records which of those three optional keys were seen. When all three appeared,
 * fromJson calls the primary constructor; otherwise it calls the Kotlin defaults constructor by
 * reflection, cached in constructorRef, so each unseen key takes its declared default. "entryType"
 * and "isEwtAvailable" are not constructor parameters and are assigned after construction on both
 * paths.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EntryPayload_RoutingResultPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoutingResultPayload>() {
    /**
     * Positions in this list are the indices selectName returns, so reordering it changes which
     * branch of fromJson each key reaches.
     */
    private val options: Options =
        Options.of(
            "id",
            "recordId",
            "failureType",
            "routingType",
            "failureReason",
            "estimatedWaitTime",
            "entryType",
            "isEwtAvailable",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by "recordId" and "failureReason"; unlike stringAdapter, a null it returns is stored
     * as is instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recordId")

    private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType?> =
        moshi.adapter(RoutingFailureType::class.java, emptySet(), "failureType")

    private val routingTypeAdapter: JsonAdapter<RoutingType?> =
        moshi.adapter(RoutingType::class.java, emptySet(), "routingType")

    private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
        moshi.adapter(EstimatedWaitTime::class.java, emptySet(), "estimatedWaitTime")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType?> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    /**
     * Its result goes into a nullable local in fromJson, so a missing key can be told apart from
     * an explicit false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEwtAvailable")

    @Volatile
    private var constructorRef: Constructor<RoutingResultPayload>? = null

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): RoutingResultPayload {
        var id: String? = null
        var recordId: String? = null
        var failureType: com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType? =
            null
        var routingType: RoutingType? = null
        var failureReason: String? = null
        var estimatedWaitTime: EstimatedWaitTime? = null
        var entryType: ConversationEntryType? = null
        var isEwtAvailable: Boolean? = null
        // The mask starts with every bit set. Each optional key that appears clears its own bit,
        // so a bit that is still set means that value was never read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    recordId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (0xfffffffd), the position of recordId among the constructor
                    // parameters. An explicit JSON null still counts as present, and null is
                    // passed through.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    failureType = routingFailureTypeAdapter.fromJson(reader)
                    // Checked right after reading, so a JSON null fails here with an
                    // unexpected-null error. This is distinct from the missing-property error
                    // raised later when the key is absent.
                    if (failureType == null) {
                        throw Util.unexpectedNull("failureType", "failureType", reader)
                    }
                }

                3 -> {
                    routingType = routingTypeAdapter.fromJson(reader)
                    if (routingType == null) {
                        throw Util.unexpectedNull("routingType", "routingType", reader)
                    }
                }

                4 -> {
                    failureReason = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4, which matches failureReason as the fifth constructor
                    // parameter.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)
                    // Clears bit 5, which matches estimatedWaitTime as the sixth constructor
                    // parameter.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> entryType =
                    conversationEntryTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entryType", "entryType", reader)

                7 -> isEwtAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEwtAvailable", "isEwtAvailable", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked example: -1 and 0xfffffffd and 0xffffffef and 0xffffffdf leaves 0xffffffcd, so
        // this branch runs only when recordId, failureReason and estimatedWaitTime all appeared.
        // If only recordId was read, the mask is 0xfffffffd and the reflective path runs instead.
        return if (mask0 == 0xffffffcd.toInt()) {
            // All parameters with defaults are set, invoke the primary constructor directly
            RoutingResultPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                recordId = recordId,
                failureType = failureType
                    ?: throw Util.missingProperty(
                        "failureType",
                        "failureType",
                        reader,
                    ),
                routingType = routingType
                    ?: throw Util.missingProperty(
                        "routingType",
                        "routingType",
                        reader,
                    ),
                failureReason = failureReason,
                estimatedWaitTime = estimatedWaitTime,
            ).apply {
                // An absent entryType or isEwtAvailable keeps whatever the constructed object
                // already holds, instead of overwriting it with null.
                this.entryType = entryType ?: this.entryType
                this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor, then pass the values we have to use the defaults where necessary
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the defaults constructor exactly: the six
                // declared parameters, then the int mask, then the marker type. Any mismatch makes
                // this lookup throw.
                localConstructor = RoutingResultPayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType::class.java,
                    RoutingType::class.java,
                    String::class.java,
                    EstimatedWaitTime::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // The Kotlin defaults constructor treats each set bit of the mask as "use the default"
            // for the parameter at that position, so the nulls passed for unread optional keys are
            // replaced by defaults. The final null fills the marker slot. Required values are
            // still checked before the call.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                recordId,
                failureType ?: throw Util.missingProperty("failureType", "failureType", reader),
                routingType ?: throw Util.missingProperty("routingType", "routingType", reader),
                failureReason,
                estimatedWaitTime,
                mask0, null
            ).apply {
                // As on the direct path, a key missing from the input leaves the object's own
                // value in place.
                this.entryType = entryType ?: this.entryType
                this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoutingResultPayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written, including optional values that are null; whether a null is emitted
        // or its name is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("recordId")
        nullableStringAdapter.toJson(writer, value_.recordId)
        writer.name("failureType")
        routingFailureTypeAdapter.toJson(writer, value_.failureType)
        writer.name("routingType")
        routingTypeAdapter.toJson(writer, value_.routingType)
        writer.name("failureReason")
        nullableStringAdapter.toJson(writer, value_.failureReason)
        writer.name("estimatedWaitTime")
        nullableEstimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.name("isEwtAvailable")
        booleanAdapter.toJson(writer, value_.isEwtAvailable)
        writer.endObject()
    }
}
