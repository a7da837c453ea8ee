/*
 * Declares the Room DAO for DatabaseSelectInput rows. It adds no members and takes its behavior
 * from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput

@Dao
public abstract class SelectInputDao : UpsertBaseDao<DatabaseSelectInput>()
