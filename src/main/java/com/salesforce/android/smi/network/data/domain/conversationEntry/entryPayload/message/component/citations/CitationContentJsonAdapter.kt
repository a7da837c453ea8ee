/*
 * Reads and writes CitationContent as a JSON object with one "citations" array, and passes each
 * element to a List<Citation> adapter. The citations constructor parameter can fall back to a
 * default, so fromJson records in a bit mask whether the key was read. If it was read, the class
 * constructor is called directly. If it was not, a reflective default-argument constructor is
 * called so that the default applies. That constructor is looked up once and cached in a volatile
 * field that all threads share.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CitationContentJsonAdapter(moshi: Moshi) : JsonAdapter<CitationContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("citations")
    private val listOfCitationAdapter: JsonAdapter<List<Citation>> = moshi.adapter(Types.newParameterizedType(List::class.java, Citation::class.java),
            emptySet(), "citations")

    @Volatile
    private var constructorRef: Constructor<CitationContent>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("CitationContent").
                    append(')') }

    override fun fromJson(reader: JsonReader): CitationContent {
        var citations: List<Citation>? = null
        // Each bit still set to 1 marks a defaulted parameter that was not supplied. Starting from
        // -1 (all ones), bit 0 stands for citations.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    citations = listOfCitationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("citations", "citations", reader)
                    // Mark the defaulted parameter as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the key is read, mask0 is 0xfffffffe (-2). For example, {"citations": []} gives -1
        // and -2 = -2 and takes the direct path, while {} leaves -1 and goes to the reflective
        // constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return CitationContent(
                    citations = citations as List<Citation>
            )
        } else {
            // Missing values fall back to the constructor's defaults.
            val localConstructor: Constructor<CitationContent> = this.constructorRef
                    ?: CitationContent::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Citations is null here and bit 0 of the mask is set, which tells the constructor to
            // use its default list.
            return localConstructor.newInstance(
                    citations,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CitationContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("citations")
        listOfCitationAdapter.toJson(writer, value.citations)
        writer.endObject()
    }
}
