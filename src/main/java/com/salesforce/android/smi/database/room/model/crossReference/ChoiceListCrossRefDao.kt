package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao

/**
 * The Dao used for the [DatabaseChoiceListCrossRef] entity.
 */
@Dao
abstract class ChoiceListCrossRefDao : UpsertBaseDao<DatabaseChoiceListCrossRef>()
