package com.salesforce.android.smi.database.room.model

/**
 * Embedded in DatabaseConversationEntry as the errorMessage and errorCode columns.
 */
data class DatabaseNetworkError(
    val errorMessage: String?,
    val errorCode: Int?,
)
