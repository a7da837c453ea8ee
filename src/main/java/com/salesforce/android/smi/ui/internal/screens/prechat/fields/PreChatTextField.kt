/*
 * Shows one pre-chat form field as an outlined text field whose text lives in local Compose state
 * and is written back into the PreChatField on every edit. Each edit is cut to the field's
 * maxLength and stored in userInput. Only while validation display is on, the edit is also
 * revalidated, so the field's errorType and the local error state change together. Below the field
 * sit a character counter, shown as input nears the limit, and the validation message; both are
 * hidden for read-only fields. Colors come from the theme's pre-chat branding.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The caller supplies keyboardActions and imeOptions; only the keyboard type and IME action of
 * imeOptions are passed on to the text field.
 */
@Composable
internal fun PreChatTextField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions
) {
    // These branding colors feed the color overrides at the end, where the container uses the same
    // input background whether focused, unfocused or in error.
    val preChatBranding = MaterialTheme.branding.preChat
    // The state has no remember key, so userInput is read only on first composition. The cursor
    // starts at the end: userInput "abc" gives TextRange(3).
    var textState by remember {
        mutableStateOf(
            TextFieldValue(
                preChatField.userInput,
                TextRange(preChatField.userInput.length)
            )
        )
    }
    // Keyed on displayValidationErrors, so switching the flag recreates this state from the
    // field's current errorType.
    var validationError by remember(displayValidationErrors) { mutableStateOf(preChatField.errorType) }

    val label = preChatField.mapToLabel()
    val contentDescription = preChatField.mapToContentDescription()
    // This drives the field's error styling and the counter's error color.
    val isError = validationError != PreChatErrorType.None
    // Read-only wins over the field's own flag, so a read-only field is always disabled.
    val isEditable = if (readOnly) false else preChatField.isEditable

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: with maxLength 10, pasting 14 characters keeps the first 10. userInput and
        // textState both get the shortened value.
        OutlinedTextField(
            value = textState,
            onValueChange = { newValue: TextFieldValue ->
                // Input is cut off at the field's maximum length
                val substring = newValue.text.substring(0, minOf(preChatField.maxLength, newValue.text.length))
                val updatedValue = newValue.copy(text = substring)
                preChatField.userInput = updatedValue.text
                textState = updatedValue
                if (displayValidationErrors) {
                    // Without displayValidationErrors, edits leave errorType and validationError
                    // as they were.
                    preChatField.errorType = preChatField.validate()
                    validationError = preChatField.errorType
                }
            }, modifier = modifier.fillMaxWidth().semantics(mergeDescendants = false) {
                // The assertive live region makes accessibility services announce changes to the
                // field right away.
                this.liveRegion = LiveRegionMode.Assertive
            },
            enabled = isEditable,
            readOnly = readOnly,
            label = {
                Text(
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        // Screen readers get the mapped description instead of the visible label
                        // text.
                        this.contentDescription = contentDescription
                    },
                    text = label
                )
            },
            supportingText = {
                if (readOnly.not()) Column(
                    modifier = Modifier.fillMaxWidth().background(color = Color.Transparent),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The character count is only shown from 80% of the maximum length on
                    val charCountVisibility: Int? = if ((textState.text.length.toDouble() / preChatField.maxLength) >= 0.8) preChatField.maxLength else null
                    // Example: with maxLength 50, the counter appears from 40 characters (40 / 50
                    // = 0.8). With maxLength 0, an empty field gives 0.0 / 0 = NaN, the comparison
                    // is false, and the counter stays hidden.
                    charCountVisibility?.let {
                        // The resource formats the current length and the maximum, for example 42
                        // and 50.
                        Text(
                            text = stringResource(R.string.smi_form_message_divider, textState.text.length, it),
                            modifier = Modifier.background(color = Color.Transparent).testTag("PRE_CHAT_CHAR_COUNT"),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.labelSmall,
                            color = if (isError) MaterialTheme.colorScheme.error else Color.Unspecified
                        )
                    }
                    // It is given the local validationError rather than preChatField.errorType, so
                    // it shows the value this composable last stored.
                    PreChatValidationError(
                        displayValidationErrors = displayValidationErrors,
                        validationError = validationError,
                        label = preChatField.labels.display
                    )
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction
            ),
            keyboardActions = keyboardActions,
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedLabelColor = preChatBranding.prechatText,
                focusedLabelColor = preChatBranding.prechatTextActive,
                unfocusedTextColor = preChatBranding.prechatText,
                focusedTextColor = preChatBranding.prechatText,
                errorBorderColor = preChatBranding.prechatError,
                errorPlaceholderColor = preChatBranding.prechatError,
                focusedBorderColor = preChatBranding.prechatTextActive,
                disabledBorderColor = preChatBranding.prechatBorder,
                disabledLabelColor = preChatBranding.prechatText,
                disabledTextColor = preChatBranding.prechatText,
                /** The container / background color for the form: **/
                unfocusedContainerColor = preChatBranding.prechatInputBackground,
                focusedContainerColor = preChatBranding.prechatInputBackground,
                errorContainerColor = preChatBranding.prechatInputBackground
            )
        )
    }
}
