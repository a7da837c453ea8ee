package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox

@Composable
fun PreChatCheckboxField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    disabled: Boolean = false,
    checked: Boolean = false,
    displayValidationErrors: Boolean = false,
) {
    // A field that is not editable is always passed as disabled, whatever the disabled argument
    // says.
    FormCheckbox(
        formField = preChatField,
        modifier = modifier,
        validateOnChange = displayValidationErrors,
        isDisabled = disabled || preChatField.isEditable.not(),
    )
}
