/*
 * Draws a pre-chat checkbox tied to a FormField, with its label and a validation error below. The
 * checked state lives in remembered Compose state seeded from the field, and each composition
 * writes it back into the field's userInput. A tap goes through onCheckedChange, which can update
 * that state and input, and can validate the field and show its error.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToChecked
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    validateOnChange: Boolean = false,
    isDisabled: Boolean = false,
    updateOnChange: Boolean = true
) {
    val preChat = MaterialTheme.branding.preChat
    // Keyed on validateOnChange, so turning validation on or off rebuilds this state from the
    // field's current errorType.
    val shownErrorType = remember(validateOnChange) { mutableStateOf(formField.errorType) }
    // Has no key, so the checked state is kept across recompositions even if a different formField
    // is passed in.
    val isChecked = remember { mutableStateOf(formField.mapToChecked()) }

    // Runs on every composition, so userInput follows isChecked: a checked box gives "true" and an
    // unchecked box gives an empty string.
    formField.userInput = when (isChecked.value.toString()) {
        "true" -> isChecked.value.toString()
        else -> String.EMPTY_STRING
    }

    val fieldLabel = formField.mapToLabel()
    val fieldLabelContentDescription = formField.mapToContentDescription()

    // If updateOnChange is false, a tap does not change the box or the input. Validation still
    // runs when validateOnChange is true.
    fun onCheckedChange(checked: Boolean) {
        if (updateOnChange) {
            isChecked.value = checked
            formField.userInput = checked.toString()
        }
        if (validateOnChange) {
            // The result is stored on the field and in shownErrorType, so the error shown below
            // updates at once.
            formField.errorType = formField.validate()
            shownErrorType.value = formField.errorType
        }
    }

    // Keyed on the description, so the semantics lambda is rebuilt only when that text changes.
    val fieldLabelContentDescriptionSemantics: SemanticsPropertyReceiver.() -> Unit = remember(
        fieldLabelContentDescription
    ) {
        {
            contentDescription = fieldLabelContentDescription
        }
    }

    // Merging descendants makes the checkbox, label and error read as a single accessibility node.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .semantics(
                mergeDescendants = true
            ) {
                liveRegion = LiveRegionMode.Assertive // Announce change immediately
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Checkbox(
                checked = isChecked.value,
                onCheckedChange = ::onCheckedChange,
                modifier = modifier,
                enabled = !isDisabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = preChat.prechatTextActive,
                    uncheckedColor = preChat.prechatBorder,
                    disabledCheckedColor = preChat.prechatDisabled
                )
            )

            // The label sets its own content description, so screen readers read that text in
            // place of the visible label.
            Text(
                text = fieldLabel,
                modifier = Modifier
                    .semantics(
                        mergeDescendants = false,
                        properties = fieldLabelContentDescriptionSemantics
                    ),
                color = MaterialTheme.branding.preChat.prechatText,
            )
        }
        PreChatValidationError(
            displayValidationErrors = validateOnChange,
            validationError = shownErrorType.value,
            label = (formField as? PreChatField)?.labels?.display ?: String.EMPTY_STRING
        )
    }
}
