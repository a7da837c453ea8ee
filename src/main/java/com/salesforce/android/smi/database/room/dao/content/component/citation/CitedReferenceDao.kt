/*
 * Declares the Room DAO for DatabaseCitedReference rows, which takes its methods from
 * UpsertBaseDao and is extended by CitedReferenceDao_Impl.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference

@Dao
public abstract class CitedReferenceDao : UpsertBaseDao<DatabaseCitedReference>()
