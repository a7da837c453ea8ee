package com.salesforce.android.smi.database.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus

/**
 * The single device-token row, always at id 1.
 */
@Entity
data class DatabaseNotificationToken(
    val deviceId: String,
    val deviceToken: String,
    val appVersion: String? = null,
    val status: DeviceRegistrationStatus = DeviceRegistrationStatus.Unregistered,
    @ColumnInfo(defaultValue = "") val capabilitiesVersion: String = "",
    @PrimaryKey val id: Long = 1,
)
