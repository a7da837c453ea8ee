/*
 * One error of a failed form submission: its kind, a message and an optional code.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

data class FormError(
    val errorType: ErrorType,
    val errorMessage: String,
    val errorCode: String? = null,
) {
    enum class ErrorType {
        ApiResultErrorCode,
        FormRequestExpired,
        InternalServerError,
        InvalidFormResponse
    }
}
