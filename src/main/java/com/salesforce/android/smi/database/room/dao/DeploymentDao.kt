/*
 * Room DAO for deployments: writes come from UpsertBaseDao, and readAll returns every stored
 * deployment.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.salesforce.android.smi.database.room.model.DatabaseDeployment

@Dao
abstract class DeploymentDao: UpsertBaseDao<DatabaseDeployment>() {
    @Query("SELECT * FROM DatabaseDeployment")
    abstract suspend fun readAll(): List<DatabaseDeployment>
}
