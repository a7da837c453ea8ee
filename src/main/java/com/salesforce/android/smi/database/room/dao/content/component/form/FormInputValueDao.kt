/*
 * Room DAO for stored form input values; it declares nothing itself and takes its whole contract
 * from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue

@Dao
abstract class FormInputValueDao : UpsertBaseDao<DatabaseInputValue>()
