package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * Why an entry could not be sent: the server's message and HTTP status code, if any.
 */
sealed class NetworkError(val message: String?, val code: Int?) {

    class GenericError(message: String?, code: Int?) : NetworkError(message, code)

    /**
     * The file is larger than [fileSizeLimit] megabytes; the limit is the error's message.
     */
    class FileSizeLimitError(val fileSizeLimit: Int) : NetworkError(fileSizeLimit.toString(), PAYLOAD_TOO_LARGE)

    /**
     * The server wants something first (e.g. a pre-chat form) before it takes the entry.
     */
    class PreconditionFailedError(message: String?) : NetworkError(message, PRECONDITION_FAILED)

    class UnsupportedFileTypeError(message: String?) : NetworkError(message, UNSUPPORTED_MEDIA_TYPE)

    /**
     * The server expects additional information (mid-session pre-chat) before it takes the entry.
     */
    class ExpectationFailedError(message: String?) : NetworkError(message, EXPECTATION_FAILED)

    companion object {
        const val PRECONDITION_FAILED = 412
        const val PAYLOAD_TOO_LARGE = 413
        const val UNSUPPORTED_MEDIA_TYPE = 415
        const val EXPECTATION_FAILED = 417

        fun fromCode(message: String?, code: Int?): NetworkError = when (code) {
            PRECONDITION_FAILED -> PreconditionFailedError(message)
            PAYLOAD_TOO_LARGE -> FileSizeLimitError(message?.toIntOrNull() ?: 0)
            UNSUPPORTED_MEDIA_TYPE -> UnsupportedFileTypeError(message)
            EXPECTATION_FAILED -> ExpectationFailedError(message)
            else -> GenericError(message, code)
        }
    }
}
