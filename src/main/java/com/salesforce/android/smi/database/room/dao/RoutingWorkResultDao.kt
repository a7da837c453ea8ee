/*
 * Fixes UpsertBaseDao to DatabaseRoutingWorkResult rows, and RoutingWorkResultDao_Impl supplies
 * the insert and update bodies.
 */
package com.salesforce.android.smi.database.room.dao

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult

abstract class RoutingWorkResultDao : UpsertBaseDao<DatabaseRoutingWorkResult>()
