package com.salesforce.android.smi.network.internal.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes the subtypes of [baseType] by the label under [labelKey]: [subtypeOf] picks the
 * class for a label, [labelOf] gives a value's label, which is written with its fields, also where
 * one of [labelledSubtypes] stands as itself.
 *
 * A label no subtype has reads as [fallback]; without one it fails with a [JsonDataException]
 * caused by [UnknownKind]. With a fallback, a value whose parts are of an unknown kind reads as the
 * fallback too.
 */
internal class PolymorphicAdapterFactory<T : Any>(
    private val baseType: Class<T>,
    private val labelKey: String,
    private val labelOf: (T) -> String,
    private val fallback: Class<out T>? = null,
    private val labelledSubtypes: Collection<Class<out T>> = emptyList(),
    private val subtypeOf: (String?) -> Class<out T>?,
) : JsonAdapter.Factory {

    class UnknownKind : Exception()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        return when {
            rawType == baseType -> PolymorphicAdapter(moshi).nullSafe()
            rawType in labelledSubtypes -> LabelledAdapter(moshi.nextAdapter<T>(this, type, annotations)).nullSafe()
            else -> null
        }
    }

    private inner class LabelledAdapter(private val adapter: JsonAdapter<T>) : JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T? = adapter.fromJson(reader)

        override fun toJson(writer: JsonWriter, value: T?) {
            val fields = linkedMapOf<String, Any?>(labelKey to labelOf(value!!))
            @Suppress("UNCHECKED_CAST")
            fields.putAll(adapter.toJsonValue(value) as Map<String, Any?>)
            fields[labelKey] = labelOf(value)
            writer.jsonValue(fields)
        }
    }

    private inner class PolymorphicAdapter(private val moshi: Moshi) : JsonAdapter<T>() {

        override fun fromJson(reader: JsonReader): T? {
            val label = reader.peekJson().use { it.readLabel() }
            val subtype = subtypeOf(label) ?: fallback
                ?: throw JsonDataException("Unknown ${baseType.simpleName} kind $label at ${reader.path}", UnknownKind())
            if (fallback == null || subtype == fallback) return moshi.adapter(subtype).fromJson(reader)
            return try {
                moshi.adapter(subtype).fromJson(reader.peekJson())
            } catch (e: JsonDataException) {
                if (e.cause !is UnknownKind) throw e
                moshi.adapter(fallback).fromJson(reader.peekJson())
            }.also { reader.skipValue() }
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            @Suppress("UNCHECKED_CAST")
            val adapter = moshi.adapter(value!!.javaClass) as JsonAdapter<T>
            (if (value.javaClass in labelledSubtypes) adapter else LabelledAdapter(adapter)).toJson(writer, value)
        }

        private fun JsonReader.readLabel(): String? {
            beginObject()
            while (hasNext()) {
                if (nextName() == labelKey && peek() == JsonReader.Token.STRING) return nextString()
                skipValue()
            }
            return null
        }
    }

    companion object {
        /**
         * Labels are the subtypes' names in [subtypes].
         */
        inline fun <reified T : Any> of(
            labelKey: String,
            subtypes: Map<String, Class<out T>>,
            fallback: Class<out T>? = null,
        ): PolymorphicAdapterFactory<T> {
            val labels = subtypes.entries.associate { (label, subtype) -> subtype to label }
            return PolymorphicAdapterFactory(T::class.java, labelKey, { labels.getValue(it.javaClass) }, fallback, labels.keys) { subtypes[it] }
        }
    }
}
