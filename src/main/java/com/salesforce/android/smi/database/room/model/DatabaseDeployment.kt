package com.salesforce.android.smi.database.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Root of the cascade: a deployment (organization and developer name) owns its conversations.
 */
@Entity
data class DatabaseDeployment(
    @PrimaryKey val developerName: String,
    val organizationId: String,
)
