/*
 * Renders a pre-chat choice-list field as a Material 3 exposed dropdown. A read-only outlined text
 * field shows the chosen option's label and anchors a menu that lists every option. Whether the
 * menu is open lives in a local remembered flag. The caller owns the selection: it learns of a
 * pick through onIndexSelected and passes the new selectedIndex back in. Colors come from the
 * pre-chat branding group, and any error type other than None draws the error border.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A read-only text field that opens the list of [options]; picking one reports its index and
 * value. [validationText] shows under the field.
 */
@Composable
internal fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    label: String,
    options: List<ChoiceListValue>,
    error: PreChatErrorType,
    validationText: @Composable () -> Unit,
    selectedIndex: Int,
    imeOptions: ImeOptions,
    onIndexSelected: (Int, ChoiceListValue?) -> Unit,
) {
    // Kept only in this composition, so the open state survives recomposition but is never
    // reported to the caller.
    var expanded by remember { mutableStateOf(false) }
    val branding = MaterialTheme.branding.preChat
    // The box and the menu both see expanded && enabled, so a disabled field never shows its
    // options, even if the flag was left true.
    ExposedDropdownMenuBox(expanded = expanded && enabled, onExpandedChange = { expanded = it }) {
        // The shown text is looked up by index. An index outside options, such as -1 before any
        // pick, makes getOrNull return null and leaves the field empty. onValueChange does nothing
        // because the field is read-only and changes only through the menu.
        OutlinedTextField(
            value = options.getOrNull(selectedIndex)?.label.orEmpty(),
            onValueChange = {},
            modifier = modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled),
            enabled = enabled,
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            supportingText = validationText,
            isError = error != PreChatErrorType.None,
            keyboardOptions = KeyboardOptions(keyboardType = imeOptions.keyboardType, imeAction = imeOptions.imeAction),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedTextColor = branding.prechatText,
                focusedTextColor = branding.prechatText,
                disabledTextColor = branding.prechatDisabled,
                focusedBorderColor = branding.prechatTextActive,
                unfocusedBorderColor = branding.prechatBorder,
                errorBorderColor = branding.prechatError,
                unfocusedContainerColor = branding.prechatInputBackground,
                focusedContainerColor = branding.prechatInputBackground,
            ),
        )
        // A click closes the menu and then reports the item's position and value. A dismiss
        // request, such as a tap outside, only closes it and reports nothing.
        ExposedDropdownMenu(expanded = expanded && enabled, onDismissRequest = { expanded = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(option.label) },
                    onClick = {
                        expanded = false
                        onIndexSelected(index, option)
                    },
                )
            }
        }
    }
}
