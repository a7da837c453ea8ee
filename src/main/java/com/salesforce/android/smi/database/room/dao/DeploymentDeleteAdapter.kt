/*
 * Deletes a deployment row matched only by developerName; the entity's organizationId plays no
 * part in which row is removed.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseDeployment

class DeploymentDeleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseDeployment
    ) {// WHERE `developerName` = ?"
        statement.bindText(1, entity.developerName)
    }

    override fun createQuery(): String {
        return "DELETE FROM `DatabaseDeployment` WHERE `developerName` = ?"
    }
}
