/*
 * Acts as the top-level entry point for persistence: it exposes the auth and device-registration
 * stores, builds conversation storage per organization and developer name, and registers an error
 * callback.
 */
package com.salesforce.android.smi.database

import android.content.Context

import com.salesforce.android.smi.database.storage.InternalStorage

interface Storage {
    val authorizationStore: AuthorizationStore
    val deviceRegistrationStore: DeviceRegistrationStore
    fun conversationStorage(organizationId: String, developerName: String): ConversationStorage
    fun onError(callback: (Throwable?, String?) -> Unit)

    companion object {
        fun create(context: Context): Storage {
            return InternalStorage(context)
        }
    }
}
