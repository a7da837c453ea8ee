/*
 * Room data-access class for DatabaseFormResponse rows; it declares nothing itself and takes all
 * members from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse

@Dao
public abstract class FormResponseDao : UpsertBaseDao<DatabaseFormResponse>()
