/*
 * Room data access for routing result rows, using only the operations UpsertBaseDao provides.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult

@Dao
abstract class RoutingResultDao : UpsertBaseDao<DatabaseRoutingResult>()
