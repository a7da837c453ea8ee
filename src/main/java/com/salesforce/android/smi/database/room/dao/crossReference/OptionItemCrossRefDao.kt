/*
 * Room data access object for DatabaseOptionItemCrossRef rows, which inherits its operations from
 * UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef

@Dao
abstract class OptionItemCrossRefDao : UpsertBaseDao<DatabaseOptionItemCrossRef>()
