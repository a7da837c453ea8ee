package com.salesforce.android.smi.network.data.model

interface DeviceInfo {
    /**
     * A random id of this app install, kept across restarts.
     */
    val deviceId: String

    /**
     * The app's package name.
     */
    val deviceApplicationId: String
}
