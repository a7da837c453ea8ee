/*
 * Binds a select input to an option picker, keeping the chosen items in remembered state and
 * copying that state back into the input's value on each recomposition. Taps toggle an item by
 * optionId: multi-select inputs add or remove it, and single-select inputs replace the selection.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun FormSelectInput(
    selectInput: Input.SelectInput,
    validationError: Input.ValidationError?,
) {
    val id = selectInput.id
    // The state is created from the input's value only when the id changes, so a different input
    // starts from its own selection.
    val multipleSelectionState = remember(id) { mutableStateOf(selectInput.value) }
    // Updating the 'value' of Select Input when user makes the change
    selectInput.value = multipleSelectionState.value

    FormOptionPicker(
        optionItems = selectInput.optionItems,
        selectedOptionItems = multipleSelectionState.value,
        error = validationError,
        icon = MaterialTheme.icons.check,
        onItemSelected = { item ->
            val mutableList = selectInput.value.toMutableList()
            val elementIndex = mutableList.indexOfFirst { it.optionId == item.optionId }

            if (elementIndex == -1) {
                if (selectInput.multipleSelection) {
                    mutableList.add(item)
                } else {
                    // Clearing first keeps at most one item: with [A] selected, tapping B gives
                    // [B].
                    mutableList.clear()
                    mutableList.add(item)
                }
            } else {
                // Tapping an item that is already selected removes it. The match is by optionId,
                // not by object equality.
                mutableList.removeAt(elementIndex)
            }
            multipleSelectionState.value = mutableList
        }
    )
}
