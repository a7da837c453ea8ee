package com.salesforce.android.smi.database.room.model.partialEntities

/**
 * Partial update of DatabaseAuthorizationToken: only lastEventId, keyed on isAuthenticated.
 */
data class AuthorizationLastEventIdUpdate(
    val isAuthenticated: Boolean,
    val lastEventId: String,
)
