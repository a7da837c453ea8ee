/*
 * Declares storage for a notification token as it moves from unregistered to registered, with a
 * companion hook that clears the token cache held by the internal store.
 */
package com.salesforce.android.smi.database

import com.salesforce.android.smi.database.storage.InternalDeviceRegistrationStore

interface DeviceRegistrationStore {
    suspend fun readUnregistered(): String?
    suspend fun updateStatusRegistered(): String?
    suspend fun updateCapabilityVersion(): String?
    suspend fun saveUnregistered(token: String = "", force: Boolean = false): String?

    companion object {
        /**
         * Invalidates the database cache for notification token.
         */
        fun invalidateCache() {
            // The field is reached through the class name, so clearing it affects every instance
            // at once.
            InternalDeviceRegistrationStore.databaseNotificationTokenCache = null
        }
    }
}
