/*
 * Room DAO for DatabaseEntries rows, with only UpsertBaseDao's inherited operations.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries

@Dao
abstract class EntriesDao: UpsertBaseDao<DatabaseEntries>()
