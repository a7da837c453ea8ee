/*
 * Models a form answer in two shapes, per-input values or a submission result, each reporting a
 * FormResponseFormatType whose companion resolves the prefixed stored names.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonClass

/**
 * The answer to a form: the values given, or the server's result of the submission.
 */
sealed interface FormResponseFormat : MessageFormat {
    override val formatType: FormResponseFormatType

    /**
     * Stored as [scopedName], since [FormFormat.FormFormatType] has an "Inputs" too.
     */
    enum class FormResponseFormatType : MessageFormat.FormatType {
        Inputs,
        Result;

        /**
         * Prefixes the constant name: Inputs gives "FormResponseInputs", Result gives
         * "FormResponseResult".
         */
        val scopedName: String
            get() = "FormResponse$name"

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormResponseFormatType> {
            /**
             * Matches on scopedName, not name, so "FormResponseInputs" gives Inputs while plain
             * "Inputs" gives null here and is left to FormFormatType.
             */
            override fun enumValueOfOrNull(name: String): FormResponseFormatType? = entries.firstOrNull { it.scopedName == name }
        }
    }

    @JsonClass(generateAdapter = true)
    data class InputsFormResponseFormat(
        val formTitle: TitleItem,
        val inputValues: List<InputValue>,
    ) : FormResponseFormat {
        override val formatType: FormResponseFormatType
            get() = FormResponseFormatType.Inputs
    }

    /**
     * result is either a records list or an error list; its own resultType tag tells which.
     */
    @JsonClass(generateAdapter = true)
    data class ResultFormResponseFormat(
        val result: FormResult,
    ) : FormResponseFormat {
        override val formatType: FormResponseFormatType
            get() = FormResponseFormatType.Result
    }
}
