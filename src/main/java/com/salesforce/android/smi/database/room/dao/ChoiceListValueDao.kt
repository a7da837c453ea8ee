package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue

/**
 * Data access object used to persist network data to a database using the Room architecture
 * component.
 */
@Dao
public abstract class ChoiceListValueDao : UpsertBaseDao<DatabaseChoiceListValue>() {
}
