/*
 * Maps JSON objects to and from ChoicesFormat.DisplayableOptionsFormat. It uses a list adapter for
 * "optionItems" and a string adapter for "text", both taken once from the Moshi instance when this
 * adapter is built. fromJson collects the two values while reading the keys and ignores unknown
 * keys. It builds the result only after endObject, and throws if either key is absent or null.
 * toJson writes "optionItems" and then "text", and it rejects a null value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoicesFormat_DisplayableOptionsFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesFormat.DisplayableOptionsFormat>() {
  /**
   * Each name's position here is the number selectName returns, so "optionItems" is case 0 and
   * "text" is case 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionItems", "text")

  private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionItem.TypedOptionItem::class.java), emptySet(), "optionItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(").append("ChoicesFormat.DisplayableOptionsFormat").append(')') }

  override fun fromJson(reader: JsonReader): ChoicesFormat.DisplayableOptionsFormat {
    reader.beginObject()
    var optionItems: List<OptionItem.TypedOptionItem>? = null
    var text: String? = null
    while (reader.hasNext()) {
      // For input {"text":"Hi","extra":1}, the "extra" pair is skipped. Construction then fails
      // because optionItems is still null.
      when (reader.selectName(options)) {
        0 -> {
          optionItems = listOfTypedOptionItemAdapter.fromJson(reader)
          if (optionItems == null) {
            throw Util.unexpectedNull("optionItems", "optionItems", reader)
          }
        }
        1 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChoicesFormat.DisplayableOptionsFormat(
        optionItems = optionItems ?: throw Util.missingProperty("optionItems", "optionItems",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * A null value is rejected here. Callers that need to write null must use the nullSafe wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value: ChoicesFormat.DisplayableOptionsFormat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionItems")
    listOfTypedOptionItemAdapter.toJson(writer, value.optionItems)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
