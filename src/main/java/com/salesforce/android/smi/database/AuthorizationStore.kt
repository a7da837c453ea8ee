/*
 * Declares suspend storage for auth tokens, kept apart by whether the session is authenticated.
 */
package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.auth.Auth

interface AuthorizationStore {
    suspend fun save(auth: Auth): Boolean
    suspend fun read(isAuthenticated: Boolean): Auth?
    suspend fun updateLastEventId(isAuthenticated: Boolean, lastEventId: String): Int
}
