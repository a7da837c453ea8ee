/*
 * Declares the queries for a single stored notification token, always the row with id 1, alongside
 * the insert and update inherited from its superclass.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus

@Dao
public abstract class NotificationTokenDao : UpsertBaseDao<DatabaseNotificationToken>() {

    @Query("SELECT * FROM DatabaseNotificationToken WHERE id=1 LIMIT 1")
    public abstract suspend fun read(): DatabaseNotificationToken?

    @Query("UPDATE DatabaseNotificationToken SET status=:status WHERE id=1")
    public abstract suspend fun updateStatus(status: DeviceRegistrationStatus): Int

    /**
     * Both updates return the changed row count, which is 0 when no token row exists yet.
     */
    @Query("UPDATE DatabaseNotificationToken SET capabilitiesVersion=:capabilitiesVersion WHERE id=1")
    public abstract suspend fun updateCapabilityVersion(capabilitiesVersion: String): Int
}
