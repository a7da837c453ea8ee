package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.Dao

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata

/**
 * Data Access Object (DAO) for [DatabaseCitedInlineMetadata].
 */
@Dao
abstract class CitedInlineMetadataDao : UpsertBaseDao<DatabaseCitedInlineMetadata>()
