/*
 * Keeps the device's push token in the Room database, with an in-memory copy in the companion
 * object that every instance shares. Writes go through saveForce and reads through forceRead, and
 * both refresh that copy. readWithCache serves from the copy when it is set. When no row exists,
 * forceRead first saves an unregistered token so later reads have a value.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context

import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.network.data.model.InstallBuild

class InternalDeviceRegistrationStore private constructor(
    private val context: Context,
    private val device: Device
) : DeviceRegistrationStore {

    private val coreDatabase get() = CoreDatabase.getInstance(context)

    /**
     * Any exception while getting the DAO yields null, so each DAO call below is skipped rather
     * than failing.
     */
    private val notificationTokenDao
        get() = try {
            coreDatabase.notificationTokenDao()
        } catch (e: Exception) {
            null
        }

    override suspend fun saveUnregistered(fcmToken: String, force: Boolean): String? {
        val notificationToken =
            DatabaseNotificationToken(
                deviceId = device.deviceId,
                deviceToken = fcmToken
            )
        // With force true the token is always written; with false it is written only when the
        // stored token or device id differs.
        return when (force) {
            true -> saveForce(notificationToken)
            false -> save(notificationToken)
        }
    }

    override suspend fun readUnregistered(): String? {
        return readWithCache(DeviceRegistrationStatus.Unregistered)?.deviceToken
    }

    override suspend fun updateStatusRegistered(): String? {
        notificationTokenDao?.updateStatus(DeviceRegistrationStatus.Registered)
        // Rereading after the update refreshes the shared cache, so readUnregistered sees the new
        // status rather than the old cached one.
        return forceRead().deviceToken
    }

    override suspend fun updateCapabilityVersion(): String? {
        notificationTokenDao?.updateCapabilityVersion(InstallBuild.capabilitiesVersion)
        return forceRead().deviceToken
    }

    private suspend fun save(notificationToken: DatabaseNotificationToken): String? {
        // forceRead may itself insert a row when none is stored, before this comparison runs.
        val storedItem = forceRead()
        return if (
            storedItem.deviceToken != notificationToken.deviceToken ||
            storedItem.deviceId != notificationToken.deviceId
        ) {
            saveForce(notificationToken)
        } else {
            notificationToken.deviceToken
        }
    }

    private suspend fun saveForce(notificationToken: DatabaseNotificationToken): String? {
        // A -1 result from the DAO is treated as a failed write and throws; a null DAO skips both
        // the write and this check.
        if (notificationTokenDao?.save(notificationToken) == -1L) {
            throw Exception("Unknown error occurred saving FCM token")
        }
        return notificationToken.deviceToken.also {
            databaseNotificationTokenCache = notificationToken
        }
    }

    // Returns the token unless it is current and its status differs from the requested one.
    private suspend fun readWithCache(status: DeviceRegistrationStatus?): DatabaseNotificationToken? {
        // Example: a cached row with status Registered and the current capabilities version gives
        // null for Unregistered, while the same row with an older capabilities version is
        // returned.
        val fcmTokenDb = databaseNotificationTokenCache ?: forceRead()
        return fcmTokenDb.takeIf {
            status == null ||
                it.capabilitiesVersion != InstallBuild.capabilitiesVersion ||
                it.status == status
        }
    }

    private suspend fun forceRead(): DatabaseNotificationToken {
        // Without a stored token, an unregistered one is saved first.
        return (notificationTokenDao?.read() ?: saveUnregistered(force = true).let {
            DatabaseNotificationToken(
                deviceId = device.deviceId,
                deviceToken = it.orEmpty()
            )
        }).also { databaseNotificationTokenCache = it }
    }

    companion object {

        internal var databaseNotificationTokenCache: DatabaseNotificationToken? = null

        fun create(context: Context, device: Device) =
            InternalDeviceRegistrationStore(context, device)
    }
}
