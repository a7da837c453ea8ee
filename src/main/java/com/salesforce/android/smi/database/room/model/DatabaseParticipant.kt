package com.salesforce.android.smi.database.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A participant, keyed by subject. role holds the ParticipantRoleType name.
 */
@Entity
data class DatabaseParticipant(
    @PrimaryKey val subject: String,
    val isLocal: Boolean,
    val app: String?,
    val role: String?,
    val context: String?,
    @ColumnInfo(defaultValue = "User") val displayName: String,
)
