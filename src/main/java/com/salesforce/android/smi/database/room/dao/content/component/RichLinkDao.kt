/*
 * Declares a Room data access object for DatabaseRichLink whose operations all come from
 * UpsertBaseDao, adding nothing here.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink

@Dao
abstract class RichLinkDao : UpsertBaseDao<DatabaseRichLink>()
