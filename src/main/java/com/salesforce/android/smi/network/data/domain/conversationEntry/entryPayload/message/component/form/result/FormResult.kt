package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

/**
 * The server's answer to a submitted form; in JSON its kind is the "resultType" key.
 */
sealed class FormResult {
    abstract val resultType: FormResultType

    data class FormRecordsResult(val records: List<RecordResult>) : FormResult() {
        override val resultType: FormResultType
            get() = FormResultType.FormRecordsResult
    }

    data class FormErrorResult(val errors: List<FormError>) : FormResult() {
        override val resultType: FormResultType
            get() = FormResultType.FormErrorResult
    }

    enum class FormResultType {
        FormRecordsResult,
        FormErrorResult,
        FormInputsResponse
    }
}
