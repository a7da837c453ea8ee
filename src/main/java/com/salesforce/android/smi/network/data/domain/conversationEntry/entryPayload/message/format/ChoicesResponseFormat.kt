/*
 * Declares the reply format for a choice message. A sealed type has one case, which carries the
 * options the user selected. An enum lists the format type names, and its lookup returns null for
 * an unknown name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonClass

sealed interface ChoicesResponseFormat : MessageFormat {
  override val formatType: ChoicesResponseFormatType

  enum class ChoicesResponseFormatType : MessageFormat.FormatType {
    Selections
    ;

    companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesResponseFormatType> {
      /**
       * Matching is exact and case-sensitive: "Selections" gives Selections, while "selections"
       * gives null.
       */
      override fun enumValueOfOrNull(name: String): ChoicesResponseFormatType? =
          values().firstOrNull { it.name == name }
    }
  }

  @JsonClass(generateAdapter = true)
  class ChoicesResponseSelectionsFormat(
    val selectedOptions: List<OptionItem.SelectionsOptionItem>
  ) : ChoicesResponseFormat {
    override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.Selections
  }
}
