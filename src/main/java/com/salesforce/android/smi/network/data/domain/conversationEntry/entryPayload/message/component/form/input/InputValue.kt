/*
 * Records what the user gave for one form input, keyed by the input's id, either as one typed
 * Value or as the options they chose. Each subclass's inputValueType getter returns the
 * InputValueType constant of its own name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * What was given for one input of a form; in JSON its kind is the "inputValueType" key.
 */
sealed class InputValue {
    abstract val inputId: String
    /**
     * Optional copy of the input's label; null by default in both subclasses.
     */
    abstract val inputlabel: TitleItem?
    abstract val inputValueType: InputValueType

    data class SingleInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem? = null,
        val value: Value,
    ) : InputValue() {
        override val inputValueType: InputValueType
            get() = InputValueType.SingleInputValue
    }

    /**
     * Selections carry SelectionsOptionItem, not the TitleOptionItem the form offered.
     */
    data class SelectedOptionsInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem? = null,
        val selectedOptions: List<OptionItem.SelectionsOptionItem>,
    ) : InputValue() {
        override val inputValueType: InputValueType
            get() = InputValueType.SelectedOptionsInputValue
    }

    enum class InputValueType {
        SingleInputValue,
        SelectedOptionsInputValue
    }
}
