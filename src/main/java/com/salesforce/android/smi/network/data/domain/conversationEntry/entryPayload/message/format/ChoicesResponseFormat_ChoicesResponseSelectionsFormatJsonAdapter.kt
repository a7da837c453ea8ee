/*
 * Serialises ChoicesResponseFormat.ChoicesResponseSelectionsFormat for Moshi through one delegate
 * list adapter for the "selectedOptions" key. fromJson reads the object, keeps the last
 * "selectedOptions" value and skips every other key. It builds the result after endObject. toJson
 * writes an object that holds only that key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoicesResponseFormat_ChoicesResponseSelectionsFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesResponseFormat.ChoicesResponseSelectionsFormat>() {
  /**
   * There is only one name, so selectName yields 0 for "selectedOptions" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectedOptions")

  private val listOfSelectionsOptionItemAdapter: JsonAdapter<List<OptionItem.SelectionsOptionItem>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionItem.SelectionsOptionItem::class.java), emptySet(), "selectedOptions")

  override fun toString(): String = buildString(75) { append("GeneratedJsonAdapter(").append("ChoicesResponseFormat.ChoicesResponseSelectionsFormat").append(')') }

  override
      fun fromJson(reader: JsonReader): ChoicesResponseFormat.ChoicesResponseSelectionsFormat {
    reader.beginObject()
    var selectedOptions: List<OptionItem.SelectionsOptionItem>? = null
    while (reader.hasNext()) {
      // formatType is not read. A "formatType" key in the input goes to the skip branch, because
      // the model fixes the value to Selections.
      when (reader.selectName(options)) {
        0 -> {
          selectedOptions = listOfSelectionsOptionItemAdapter.fromJson(reader)
          if (selectedOptions == null) {
            throw Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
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
    // An absent key throws missingProperty here. An empty array [] is accepted and gives an empty
    // list.
    return ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
        selectedOptions = selectedOptions ?: throw Util.missingProperty("selectedOptions",
            "selectedOptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChoicesResponseFormat.ChoicesResponseSelectionsFormat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only selectedOptions is written, so the output never includes formatType.
    writer.beginObject()
    writer.name("selectedOptions")
    listOfSelectionsOptionItemAdapter.toJson(writer, value.selectedOptions)
    writer.endObject()
  }
}
