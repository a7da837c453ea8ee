/*
 * Shows a pre-chat choice-list field as a dropdown and keeps the field's userInput in step with
 * what is shown. The options are the field's values plus a localized "none" entry, sorted by
 * order. The first selection is the option matching the stored input when read-only, or the last
 * default value otherwise. Until the user picks something, each recomposition writes that first
 * selection back to userInput. A pick updates the index, the selection and the input, and also the
 * stored error when errors are shown.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropdownMenu
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel

@Composable
internal fun PreChatSelectionField(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    preChatField: ChoiceListField,
    displayValidationErrors: Boolean = false,
    imeOptions: ImeOptions,
) {
    // Keyed on displayValidationErrors, so switching error display on or off resets the shown
    // error to the field's current errorType.
    var validationError by remember(displayValidationErrors) { mutableStateOf(preChatField.errorType) }

    // Rebuilt on each composition, but it only reaches the options through the list remembered
    // below, which is computed once.
    val noneValue = ChoiceListValue(-1, "", "", true, stringResource(R.string.smi_pre_chat_choice_list_none))
    // Saveable, so after a configuration change the first selection still cannot overwrite the
    // input the user already picked.
    var selectionMade by rememberSaveable { mutableStateOf(false) }
    // Remembered without keys, so later changes to the field's choice values are not picked up by
    // this composition.
    val choiceListValues by remember {
        mutableStateOf(
            (preChatField.choiceList.choiceListValues + noneValue).sortedBy { it.order }
        )
    }
    var selected by remember {
        mutableStateOf(
            if (readOnly) {
                choiceListValues.find { it.choiceListValueName == preChatField.userInput }
            } else {
                // If no value is a default, selected is null and the write below leaves userInput
                // untouched.
                choiceListValues.findLast { it.isDefaultValue }
            }
        )
    }

    if (!selectionMade) {
        // If there isn't a user selection, set the userInput to the initially selected value.
        selected?.choiceListValueName?.let { preChatField.userInput = it }
    }
    // Read after the write above, so it points at the first selection; it is -1 when userInput
    // matches no option name.
    var selectedIndex by remember { mutableIntStateOf(choiceListValues.indexOfFirst { it.choiceListValueName == preChatField.userInput }) }
    val label = preChatField.mapToLabel()
    val description = preChatField.mapToContentDescription()
    // Remembered per description so the same lambda is reused across recompositions.
    val semanticsProperties: (SemanticsPropertyReceiver.() -> Unit) =
        remember(description) {
            {
                this.contentDescription = description
                // Makes the validation errors accessible.
                liveRegion = LiveRegionMode.Assertive
            }
        }

    FormDropdownMenu(
        modifier
            .fillMaxWidth()
            .semantics(false, semanticsProperties),
        enabled = preChatField.isEditable && !readOnly,
        label = label,
        options = choiceListValues,
        error = validationError,
        validationText = {
            PreChatValidationError(
                displayValidationErrors = displayValidationErrors,
                validationError = validationError,
                label = preChatField.labels.display,
            )
        },
        selectedIndex = selectedIndex,
        imeOptions = imeOptions,
        onIndexSelected = { index, selectedValue ->
            selectedIndex = index
            selected = selectedValue
            preChatField.userInput = selected?.choiceListValueName.orEmpty()
            selectionMade = true
            if (displayValidationErrors) {
                // Validation reruns only while errors are displayed; otherwise errorType keeps its
                // earlier value.
                preChatField.errorType = preChatField.validate()
                validationError = preChatField.errorType
            }
        }
    )
}
