/*
 * Picks the form field composable that matches the runtime type of an input and hands each one the
 * same validation error to display. Only the text branch receives onInputChanged, so the select,
 * date and option pickers get no change callback from here.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
internal fun FormSingleInput(
    input: Input,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit,
) {
    when (input) {
        is Input.TextInput -> FormTextInput(
            textInput = input,
            onInputChanged = onInputChanged,
            validationError = validationError,
        )

        is Input.SelectInput -> FormSelectInput(
            selectInput = input,
            validationError = validationError,
        )

        is Input.DatePickerInput -> FormDatePickerInput(
            dateInput = input,
            validationError = validationError
        )

        is Input.OptionPickerInput -> FormOptionPickerInput(
            optionPickerInput = input,
            validationError = validationError
        )
    }
}
