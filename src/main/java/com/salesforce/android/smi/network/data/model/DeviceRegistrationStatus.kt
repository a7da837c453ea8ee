package com.salesforce.android.smi.network.data.model

/**
 * Enum for categorizing if the device is registered or not.
 */
enum class DeviceRegistrationStatus(private val value: Int) {
    /**
     * Each constant carries a fixed integer code, 0 or 1.
     */
    Unregistered(0),
    Registered(1);

    companion object {
        private val values = entries
    }
}
