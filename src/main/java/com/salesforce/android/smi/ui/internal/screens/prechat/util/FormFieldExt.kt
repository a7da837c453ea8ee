/*
 * Maps pre-chat domain values to what the Compose pre-chat screen shows: localized error and title
 * strings, checkbox state, field labels, accessibility descriptions and keyboard types. The
 * composable mappers read string resources, so they must be called during composition.
 * mapToContentDescription falls back on mapToLabel, so both stay in step for optional fields and
 * terms fields.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode

/**
 * Error types without a case here give null, which lets a caller show no message.
 */
@Composable fun PreChatErrorType.mapToString(): String? = when (this) {
    PreChatErrorType.RequiredField -> stringResource(R.string.smi_pre_chat_error_field_required)
    PreChatErrorType.EmailFormat -> stringResource(R.string.smi_pre_chat_error_valid_email_format)
    PreChatErrorType.NumberFormat -> stringResource(R.string.smi_pre_chat_error_valid_number_format)
    PreChatErrorType.PhoneFormat -> stringResource(R.string.smi_pre_chat_error_valid_phone_format)
    PreChatErrorType.RequiresTermsAccepted -> stringResource(R.string.smi_terms_and_conditions_error)
    else -> null
}

/**
 * This when has no else branch, so each view mode must map to a title.
 */
@Composable fun PreChatViewMode.mapToString() = when (this) {
    PreChatViewMode.ConversationStart, PreChatViewMode.SessionStart -> stringResource(R.string.smi_pre_chat_title)
    PreChatViewMode.SubmissionReceipt -> stringResource(R.string.smi_pre_chat_submission_review_title)
}

/**
 * Only the exact string "true" counts as checked; null, "True" or any other input gives false.
 */
internal fun FormField.mapToChecked(): Boolean = this.userInput == "true"

@Composable internal fun FormField.mapToLabel() = when (this) {
    is PreChatField -> if (this.required) {
        // A required field's display label is passed into a format resource; an optional field
        // shows the label unchanged.
        stringResource(R.string.smi_pre_chat_required, labels.display)
    } else {
        labels.display
    }
    is TermsAndConditions -> stringResource(R.string.smi_terms_and_conditions_accept)
    else -> ""
}

@Composable internal fun FormField.mapToContentDescription(): String = (this as? PreChatField)?.let {
    // Null here for an optional field sends it to the elvis fallback, so it is read out by its
    // visible label.
    if (it.required) stringResource(R.string.smi_pre_chat_required_accessibility, it.labels.display) else null
} ?: this.mapToLabel()

internal fun PreChatField.mapToKeyboardType(): KeyboardType = when (type) {
    PreChatFieldType.Text -> KeyboardType.Text
    PreChatFieldType.Email -> KeyboardType.Email
    PreChatFieldType.Number -> KeyboardType.Number
    PreChatFieldType.Phone -> KeyboardType.Phone
    else -> KeyboardType.Ascii
}
