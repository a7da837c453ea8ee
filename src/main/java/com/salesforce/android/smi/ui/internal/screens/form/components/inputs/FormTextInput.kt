/*
 * Renders one text field of a form message as a Material 3 outlined text field bound to an
 * Input.TextInput model. The composable keeps its own TextFieldValue state, keyed on the input id.
 * Each edit is cut to the character limit, written back into the model's mutable value, and then
 * reported through onInputChanged so the caller can react to the new text. Below the field sit the
 * mapped validation error and, near the limit, a character counter. A private extension maps the
 * model's keyboard type to a Compose KeyboardType.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit,
) = with(textInput) {
    // The state is remembered per input id, so a different input drawn in the same place starts
    // from its own value instead of the old text. The caret starts at the end of the existing
    // text: a value of "abc" gives a collapsed selection at 3, and a null value gives empty text
    // with the caret at 0.
    val textFieldState: MutableState<TextFieldValue> =
        remember(id) {
            mutableStateOf(
                TextFieldValue(text = value ?: "", selection = TextRange(value?.length ?: 0)),
            )
        }

    // Copies the current text back into the input model on every recomposition; onValueChange
    // copies it too before calling onInputChanged, so that reads the latest text.
    value = textFieldState.value.text

    // Only Multiline gets a multi-line field; every other type, including null, stays single-line.
    val isSingleLine = textInputType != Input.TextInput.TextInputType.Multiline

    // required is nullable, so only true adds the required marker; null and false both show the
    // bare title.
    val labelText = if (required == true) {
        stringResource(R.string.smi_form_message_required, label.title)
    } else {
        label.title
    }

    // The spoken description differs for required fields too, and is attached below through
    // semantics rather than through the visible label.
    val accessibilityContentDescription = if (required == true) {
        stringResource(
            R.string.smi_form_message_text_input_required_accessibility,
            label.title,
        )
    } else {
        stringResource(R.string.smi_form_message_text_input_accessibility, label.title)
    }

    OutlinedTextField(
        value = textFieldState.value,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                contentDescription = accessibilityContentDescription
            },
        onValueChange = { newValue ->
            val computedTextFieldValue =
                maximumCharacterCount?.let {
                    // coerceAtMost keeps the end index within the text, so shorter input passes
                    // unchanged: with a limit of 5, "abcdefg" becomes "abcde" while "abc" stays
                    // "abc".
                    val text = newValue.text.substring(0, it.coerceAtMost(newValue.text.length))
                    newValue.copy(text = text)
                } ?: newValue
            textFieldState.value = computedTextFieldValue
            value = computedTextFieldValue.text
            onInputChanged()
        },
        label = { Text(labelText) },
        placeholder = { placeholder?.let { Text(text = it) } },
        prefix = { prefixText?.let { Text(text = it) } },
        supportingText = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight lets the error text fill the spare width, which keeps the counter at
                // the right edge; with no error it shows an empty string.
                Text(
                    modifier = Modifier.weight(1f),
                    text = validationError.mapToString(LocalContext.current).orEmpty(),
                )
                // The counter only appears once the length reaches 80 percent of the limit. The
                // division is done in Double so it is not truncated: with a limit of 10, it shows
                // from 8 characters on, filling the divider string with 8 and 10.
                maximumCharacterCount?.let { characterLimit ->
                    if ((textFieldState.value.text.length.toDouble() / characterLimit) >= 0.8) {
                        // The counter turns to the theme's error color whenever a validation error
                        // is present, and otherwise uses the branded footer label color.
                        Text(
                            text =
                                stringResource(
                                    id = R.string.smi_form_message_divider,
                                    textFieldState.value.text.length,
                                    characterLimit,
                                ),
                            color =
                                validationError?.let { MaterialTheme.colorScheme.error }
                                    ?: MaterialTheme.branding.form.formInputFooterLabel,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        },
        isError = validationError != null,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType.mapToKeyboardType()),
        singleLine = isSingleLine,
        colors =
            OutlinedTextFieldDefaults.colors(
                // Foreground
                focusedTextColor = MaterialTheme.branding.form.formInputText,
                unfocusedTextColor = MaterialTheme.branding.form.formInputText,
                // Border
                focusedBorderColor = MaterialTheme.branding.form.formInputBorderActive,
                unfocusedBorderColor = MaterialTheme.branding.form.formInputBorder,
                errorBorderColor = MaterialTheme.branding.form.formInputBorderError,
                // Label
                focusedLabelColor = MaterialTheme.branding.form.formTitleText,
                unfocusedLabelColor = MaterialTheme.branding.form.formTitleText,
            ),
    )
}

/**
 * DecimalPad and NumbersAndPunctuation both map to Decimal, while Default, NamePhonePad, Twitter,
 * WebSearch and a null type all fall back to plain Text.
 */
private fun Input.TextInput.TextKeyboardType?.mapToKeyboardType(): KeyboardType =
    when (this) {
        Input.TextInput.TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
        Input.TextInput.TextKeyboardType.DecimalPad -> KeyboardType.Decimal
        Input.TextInput.TextKeyboardType.EmailAddress -> KeyboardType.Email
        Input.TextInput.TextKeyboardType.NumberPad -> KeyboardType.Number
        Input.TextInput.TextKeyboardType.PhonePad -> KeyboardType.Phone
        Input.TextInput.TextKeyboardType.NumbersAndPunctuation -> KeyboardType.Decimal
        Input.TextInput.TextKeyboardType.URL -> KeyboardType.Uri
        Input.TextInput.TextKeyboardType.Default, Input.TextInput.TextKeyboardType.NamePhonePad, Input.TextInput.TextKeyboardType.Twitter, Input.TextInput.TextKeyboardType.WebSearch, null -> KeyboardType.Text
    }
