package com.salesforce.android.smi.common.api

/**
 * The server could not be reached or answered with a failure.
 */
class NetworkFailureException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
