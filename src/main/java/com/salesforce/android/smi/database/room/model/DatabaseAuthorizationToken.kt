/*
 * Stores session tokens keyed by isAuthenticated, so the table holds at most one authenticated and
 * one unauthenticated row.
 */
package com.salesforce.android.smi.database.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseAuthorizationToken(
    val jwt: String,
    val refreshToken: String,
    @ColumnInfo(defaultValue = "0") val lastEventId: String,
    @PrimaryKey @ColumnInfo(defaultValue = "false") val isAuthenticated: Boolean,
)
