/*
 * Binds a DatabaseDeployment into an insert that leaves any existing row with the same
 * developerName untouched.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseDeployment

class DeploymentInsertAdapter: EntityInsertAdapter<DatabaseDeployment>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseDeployment
    ) {
        // Positions follow the column list in createQuery: developerName at 1, then organizationId
        // at 2.
        statement.bindText(1, entity.developerName)
        statement.bindText(2, entity.organizationId)
    }

    override fun createQuery(): String {
        // OR IGNORE keeps an existing deployment row as it is.
        return "INSERT OR IGNORE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)"
    }
}
