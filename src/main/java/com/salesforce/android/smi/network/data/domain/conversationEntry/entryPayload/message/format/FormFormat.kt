/*
 * Models a form message: a title, a message, its input sections and optional image strings, tagged
 * with the single Inputs format type.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonClass

/**
 * A form for the user to fill in, section by section.
 */
sealed interface FormFormat : MessageFormat {
    override val formatType: FormFormatType

    enum class FormFormatType : MessageFormat.FormatType {
        Inputs;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormFormatType> {
            /**
             * Exact name match, so only "Inputs" resolves; any other text gives null.
             */
            override fun enumValueOfOrNull(name: String): FormFormatType? = entries.firstOrNull { it.name == name }
        }
    }

    /**
     * Each section validates its own input, so a form can be checked section by section through
     * InputSection.validate.
     */
    @JsonClass(generateAdapter = true)
    data class InputsFormat(
        val formTitle: TitleItem.DefaultTitleItem,
        val message: TitleItem.DefaultTitleItem,
        val sections: List<InputSection>,
        val images: List<String>? = null,
    ) : FormFormat {
        override val formatType: FormFormatType
            get() = FormFormatType.Inputs
    }
}
