package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

/** The document types that can be picked and sent, each with its MIME types. */
enum class SupportedFileType(vararg val values: String) {
    PDF("application/pdf"),
    CSV("text/csv", "text/comma-separated-values"),
    TEXT("text/plain"),
    EXCEL("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    WORD("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    XML("text/xml", "application/xml");

    companion object {
        /** Every MIME type of every supported type, for a document picker. */
        val flatMapValues: Array<String> = entries.flatMap { it.values.asList() }.toTypedArray()

        fun fromValue(mimeType: String?): SupportedFileType? = entries.firstOrNull { mimeType in it.values }
    }
}
