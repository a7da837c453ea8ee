/*
 * Converts JSON objects to and from FormFormat.InputsFormat with Moshi, handing each of the four
 * fields to a sub-adapter. fromJson gathers the fields into locals and records in a bitmask
 * whether "images" was present. If it was, the primary constructor is called directly. If not, the
 * Kotlin defaults constructor is found by reflection and cached, so the class's own default for
 * images is used. toJson always writes all four names in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] implementation
 */
@SuppressWarnings("ClassName", "DEPRECATION")
public class FormFormat_InputsFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormFormat.InputsFormat>() {
  /**
   * The order of names sets the index that selectName returns, so the when branches 0 to 3 in
   * fromJson must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "message",
      "sections", "images")

  /**
   * formTitle and message have the same type, so both are read and written through this one
   * adapter.
   */
  private val defaultTitleItemAdapter: JsonAdapter<TitleItem.DefaultTitleItem> =
      moshi.adapter<TitleItem.DefaultTitleItem>(TitleItem.DefaultTitleItem::class.java, emptySet(),
      "formTitle")

  private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>> =
      moshi.adapter<List<InputSection>>(Types.newParameterizedType(List::class.java,
      InputSection::class.java), emptySet(), "sections")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "images")

  @Volatile
  private var constructorRef: Constructor<FormFormat.InputsFormat>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FormFormat.InputsFormat").append(')') }

  override fun fromJson(reader: JsonReader): FormFormat.InputsFormat {
    var formTitle_: TitleItem.DefaultTitleItem? = null
    var message_: TitleItem.DefaultTitleItem? = null
    var sections_: List<InputSection>? = null
    var images_: List<String>? = null
    // All bits start set. Bit 3 (value 8) stays set while images is still at its default. Reading
    // images clears it, and -1 and -9 gives -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra fields from the
          // server do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with unexpectedNull. A key that is missing entirely
          // is reported later as missingProperty.
          formTitle_ = defaultTitleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formTitle", "formTitle", reader)
        }
        1 -> {
          message_ = defaultTitleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        }
        2 -> {
          sections_ = listOfInputSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
        }
        3 -> {
          // Null is accepted. The bit is cleared even for null, so an explicit null overrides the
          // default instead of falling back to it.
          images_ = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
      }
    }
    reader.endObject()
    // -9 means only the images bit was cleared. That is, images was present, so no default is
    // needed and the primary constructor is enough.
    if (mask0 == -9) {
      return FormFormat.InputsFormat(
          formTitle = formTitle_ ?: throw Util.missingProperty("formTitle", "formTitle", reader),
          message = message_ ?: throw Util.missingProperty("message", "message", reader),
          sections = sections_ ?: throw Util.missingProperty("sections", "sections", reader),
          images = images_
      )
    } else {
      // Images was absent. The defaults constructor takes the four values, then the mask (which
      // tells it to fill images itself), then a null marker. The null passed for images is
      // ignored.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FormFormat.InputsFormat> = this.constructorRef ?:
          FormFormat.InputsFormat::class.java.getDeclaredConstructor(TitleItem.DefaultTitleItem::class.java,
          TitleItem.DefaultTitleItem::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          formTitle_ ?: throw Util.missingProperty("formTitle", "formTitle", reader),
          message_ ?: throw Util.missingProperty("message", "message", reader),
          sections_ ?: throw Util.missingProperty("sections", "sections", reader),
          images_,
          mask0,
          null
      )
    }
  }

  /**
   * The adapter takes a nullable value only to match the JsonAdapter signature. Null must be
   * handled by wrapping with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FormFormat.InputsFormat?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formTitle")
    defaultTitleItemAdapter.toJson(writer, value_.formTitle)
    writer.name("message")
    defaultTitleItemAdapter.toJson(writer, value_.message)
    writer.name("sections")
    listOfInputSectionAdapter.toJson(writer, value_.sections)
    writer.name("images")
    // A null images list is passed on to the nullable adapter rather than leaving the name out.
    nullableListOfStringAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
