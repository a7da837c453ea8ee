/*
 * Declares the Room DAO for participant menus, where save stores a DatabaseParticipantMenu and
 * replaces any stored row with the same key.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu

@Dao
public abstract class ClientMenuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract suspend fun save(entity: DatabaseParticipantMenu): Long?
}
