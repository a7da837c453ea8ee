package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

/**
 * Declares no queries of its own; all its operations come from UpsertBaseDao.
 */
@Dao
public abstract class ParticipantDao : UpsertBaseDao()
