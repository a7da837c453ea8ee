/*
 * Reads and writes ChoicesFormat.QuickRepliesFormat as a JSON object with the keys "optionItems"
 * and "text". While reading keys, fromJson fills one local per known key and drops unrecognised
 * keys with skipName and skipValue. After the object ends, both locals must be set before the
 * constructor is called. toJson writes the two keys in the same order through the same delegate
 * adapters, which are fetched from Moshi once per adapter instance.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoicesFormat_QuickRepliesFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesFormat.QuickRepliesFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("optionItems", "text")

  private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionItem.TypedOptionItem::class.java), emptySet(), "optionItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(").append("ChoicesFormat.QuickRepliesFormat").append(')') }

  override fun fromJson(reader: JsonReader): ChoicesFormat.QuickRepliesFormat {
    reader.beginObject()
    var optionItems: List<OptionItem.TypedOptionItem>? = null
    var text: String? = null
    // Each pass of the loop consumes exactly one name/value pair, so the loop ends when the object
    // has no more pairs.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          optionItems = listOfTypedOptionItemAdapter.fromJson(reader)
          if (optionItems == null) {
            throw Util.unexpectedNull("optionItems", "optionItems", reader)
          }
        }
        1 -> {
          // If the delegate yields null for this key, the next check throws unexpectedNull and
          // names "text" as the failing property.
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
    // The two ?: checks run in argument order, so when both keys are absent the error names
    // optionItems.
    return ChoicesFormat.QuickRepliesFormat(
        optionItems = optionItems ?: throw Util.missingProperty("optionItems", "optionItems",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChoicesFormat.QuickRepliesFormat?) {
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
