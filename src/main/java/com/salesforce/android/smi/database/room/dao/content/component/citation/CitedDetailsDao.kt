package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.Dao

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails

/**
 * Data Access Object (DAO) for [DatabaseCitedDetails].
 */
@Dao
abstract class CitedDetailsDao : UpsertBaseDao<DatabaseCitedDetails>()
