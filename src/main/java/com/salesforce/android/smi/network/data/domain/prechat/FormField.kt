package com.salesforce.android.smi.network.data.domain.prechat

/**
 * A field the user fills in before the conversation starts: a pre-chat field or the terms and
 * conditions.
 */
interface FormField {
    var userInput: String
    var errorType: PreChatErrorType

    /**
     * The error of the current [userInput], [PreChatErrorType.None] when it is fine.
     */
    fun validate(): PreChatErrorType
}
