/*
 * Declares what a pre-chat field carries and gives every implementation one validation over
 * userInput, with rules tried in a fixed order where the first failing rule wins.
 */
package com.salesforce.android.smi.network.data.domain.prechat

import android.util.Patterns

/**
 * A pre-chat field of the deployment. Hidden fields are filled by the app, never shown; the
 * others are shown, and stay changeable while [isEditable].
 */
interface PreChatField : FormField {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int
    val isHidden: Boolean
    var isEditable: Boolean

    override fun validate(): PreChatErrorType {
        val input = userInput
        return when {
            // Blank input, spaces included, is an error only when required; an optional empty
            // field skips all later checks.
            input.isBlank() -> if (required) PreChatErrorType.RequiredField else PreChatErrorType.None
            type == PreChatFieldType.Checkbox -> if (required && input != "true") PreChatErrorType.RequiredField else PreChatErrorType.None
            // Length comes before format and counts only when maxLength is positive: with
            // maxLength 5, any longer input gives MaxLength whatever the type.
            maxLength > 0 && input.length > maxLength -> PreChatErrorType.MaxLength
            type == PreChatFieldType.Email && !Patterns.EMAIL_ADDRESS.matcher(input).matches() -> PreChatErrorType.EmailFormat
            type == PreChatFieldType.Number && input.toDoubleOrNull() == null -> PreChatErrorType.NumberFormat
            type == PreChatFieldType.Phone && !Patterns.PHONE.matcher(input).matches() -> PreChatErrorType.PhoneFormat
            else -> PreChatErrorType.None
        }
    }
}
