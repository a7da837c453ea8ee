/*
 * Room DAO for DatabaseUnknownEntry rows; with an empty body, every operation comes from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry

@Dao
abstract class UnknownEntryDao : UpsertBaseDao<DatabaseUnknownEntry>()
