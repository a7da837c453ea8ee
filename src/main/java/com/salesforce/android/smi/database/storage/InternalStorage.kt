/*
 * Provides the storage entry point built on the application context. It exposes an authorization
 * store, a device registration store bound to the current device, and conversation storage per
 * organization and developer name. Errors are routed through the database singleton's handler.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context

import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.Storage
import com.salesforce.android.smi.database.room.DatabaseSingleton
import com.salesforce.android.smi.network.data.model.Device

class InternalStorage(context: Context) : Storage {

    private val appContext: Context = context.applicationContext

    override val authorizationStore: AuthorizationStore =
        InternalAuthorizationStore.create(appContext)

    override fun conversationStorage(
        organizationId: String,
        developerName: String
    ): ConversationStorage = InternalConversationStorage(appContext, organizationId, developerName)

    override val deviceRegistrationStore: DeviceRegistrationStore =
        InternalDeviceRegistrationStore.create(appContext, Device.getInstance(appContext))

    override fun onError(block: (Throwable?, String?) -> Unit) {
        // The singleton's handler receives the message first, so the arguments are swapped to
        // match block's exception-first order.
        DatabaseSingleton.onError = { message, exception -> block(exception, message) }
    }
}
