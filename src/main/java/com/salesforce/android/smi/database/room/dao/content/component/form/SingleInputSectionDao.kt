/*
 * Declares the Room DAO for DatabaseSingleInputSection rows. It adds no members and takes its
 * behavior from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection

@Dao
public abstract class SingleInputSectionDao : UpsertBaseDao<DatabaseSingleInputSection>()
