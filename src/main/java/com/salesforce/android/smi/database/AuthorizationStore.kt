package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.auth.Auth

interface AuthorizationStore {
    suspend fun save(auth: Auth): Boolean
    /**
     * A null result means no authorization record is available.
     */
    suspend fun read(shouldInvalidateCache: Boolean): Auth?
    suspend fun updateLastEventId(shouldInvalidateCache: Boolean, lastEventId: String): Int
}
