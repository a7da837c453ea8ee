/*
 * Updates the deployment row found by developerName and writes both columns; the key is also bound
 * as its own new value, so only organizationId can change.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseDeployment

class DeploymentUpdateAdapter: EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseDeployment
    ) {
        // Placeholders 1 and 2 fill SET and 3 fills WHERE: ("dev", "org2") sets organizationId to
        // "org2" on the row named "dev".
        statement.bindText(1, entity.developerName)
        statement.bindText(2, entity.organizationId)
        statement.bindText(3, entity.developerName) // WHERE `developerName` = ?"
    }

    override fun createQuery(): String {
        return "UPDATE OR ABORT `DatabaseDeployment` SET `developerName` = ?,`organizationId` = ? WHERE `developerName` = ?"
    }
}
