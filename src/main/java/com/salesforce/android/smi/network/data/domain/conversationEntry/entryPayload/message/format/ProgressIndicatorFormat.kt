/*
 * Defines the progress-indicator message formats, each reporting a type from a closed enum. Text
 * carries a string and gets a generated Moshi adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonClass

sealed interface ProgressIndicatorFormat {
    val formatType: ProgressIndicatorFormatType

    enum class ProgressIndicatorFormatType {
        Text;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ProgressIndicatorFormatType> {
            /**
             * Matches exact, case-sensitive enum names and returns null for unknown input, where
             * valueOf would throw.
             */
            override fun enumValueOfOrNull(name: String): ProgressIndicatorFormatType? {
                return values().firstOrNull { it.name == name }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class Text(
        val text: String
    ) : ProgressIndicatorFormat {
        /**
         * Fixed for every instance, so each Text always reports the Text type no matter what it
         * contains.
         */
        override val formatType = ProgressIndicatorFormatType.Text
    }
}
