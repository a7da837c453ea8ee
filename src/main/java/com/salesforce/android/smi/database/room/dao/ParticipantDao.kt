/*
 * Gives DatabaseParticipant rows only the operations inherited from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import com.salesforce.android.smi.database.room.model.DatabaseParticipant

@Dao
public abstract class ParticipantDao : UpsertBaseDao<DatabaseParticipant>()
