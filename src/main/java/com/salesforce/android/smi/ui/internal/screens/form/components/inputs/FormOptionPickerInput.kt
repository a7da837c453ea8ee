package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Internal part for the Option Picker Input.
 * Holds the state of the selected value
 */
@Composable
fun FormOptionPickerInput(
    optionPickerInput: Input.OptionPickerInput,
    validationError: Input.ValidationError?,
) {
    // Only one element is selected at a time; selecting it again clears the selection
    val id = optionPickerInput.id
    // Keyed on `id`, so a different input shown here starts from its own stored value instead of
    // the previous input's selection. The state is written back to the input on each composition.
    val selectedOption = remember(id) { mutableStateOf(optionPickerInput.value) }
    // Updating the `optionPickerInput` with the selected item
    optionPickerInput.value = selectedOption.value

    FormOptionPicker(
        optionItems = optionPickerInput.optionItems,
        item = selectedOption.value,
        error = validationError,
        icon = MaterialTheme.icons.check,
        onItemSelected = { item ->
            selectedOption.value = if (selectedOption.value == item) null else item
        }
    )
}
