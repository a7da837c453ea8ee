package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.Dao

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation

/**
 * Data Access Object (DAO) for [DatabaseCitation].
 */
@Dao
abstract class CitationDao : UpsertBaseDao<DatabaseCitation>()
