package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/**
 * Content of a message; in JSON its kind is the "formatType" key.
 */
sealed interface MessageFormat {
    val formatType: FormatType

    /**
     * The kinds of one family of formats (one enum per family).
     */
    sealed interface FormatType {
        interface EnumValueTypeHelper<T> {
            fun enumValueOfOrNull(name: String): T?
        }
    }
}
