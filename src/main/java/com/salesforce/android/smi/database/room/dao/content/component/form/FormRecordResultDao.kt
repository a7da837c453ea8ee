/*
 * Room data-access class for DatabaseRecordResult rows; its insert and update methods come from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult

@Dao
public abstract class FormRecordResultDao : UpsertBaseDao<DatabaseRecordResult>()
