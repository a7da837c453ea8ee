/*
 * Turns a form input's validation error into text read from string resources, or null when there
 * is nothing to show.
 */
package com.salesforce.android.smi.ui.internal.screens.form.util

import android.content.Context

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R

internal fun Input.ValidationError?.mapToString(context: Context): String? {
    // A null receiver, or any error outside the three listed families, falls to the else branch
    // and yields null; each family's inner when then maps one specific case to its resource
    // string.
    return when (this) {
        is Input.InputValidationError -> when (this) {
            Input.InputValidationError.Required -> context.getString(R.string.smi_form_message_text_input_required_message)
        }

        is Input.SelectInput.SelectInputValidationError -> when (this) {
            Input.SelectInput.SelectInputValidationError.RequiredOneOrMore -> context.getString(R.string.smi_form_message_option_required_message)
        }

        is Input.TextInput.TextInputValidationError -> when (this) {
            Input.TextInput.TextInputValidationError.EmailAddress -> context.getString(R.string.smi_form_message_text_invalid_email)
            Input.TextInput.TextInputValidationError.URL -> context.getString(R.string.smi_form_message_text_invalid_url)
            Input.TextInput.TextInputValidationError.MaxCharacters -> ""
        }
        else -> null
    }
}
