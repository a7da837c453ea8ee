/*
 * Gives this app install's DeviceInfo: the package name and a random id that is made on first use
 * and then reused from private shared preferences.
 */
package com.salesforce.android.smi.network.data.model

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import java.util.UUID

/**
 * This app install: the id is made once and kept in the app's preferences.
 */
class Device private constructor(context: Context) : DeviceInfo {

    /**
     * A stored id wins; a new UUID is made only when none is stored.
     */
    override val deviceId: String = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).let { preferences ->
        preferences.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }

    override val deviceApplicationId: String = context.packageName

    companion object : SingletonHolder<Context, Device>(::Device) {
        private const val PREFERENCES = "com.salesforce.android.smi.device"
        private const val KEY_DEVICE_ID = "deviceId"
    }
}
