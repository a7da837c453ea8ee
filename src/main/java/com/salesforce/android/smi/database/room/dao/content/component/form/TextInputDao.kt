/*
 * Room DAO for DatabaseTextInput rows; it adds nothing to the operations it inherits from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput

/**
 * Room's generated implementation ignores conflicting inserts and matches updates on id plus
 * parentSectionId.
 */
@Dao
public abstract class TextInputDao : UpsertBaseDao<DatabaseTextInput>()
