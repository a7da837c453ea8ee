/*
 * Room row for a web view inside a message entry. Its Uri fields and two parameter maps need type
 * converters to be stored as columns.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseWebView(
    @PrimaryKey val id: String,
    val title: String,
    val url: Uri?,
    val queryParams: Map<String, String>,
    val pathParams: Map<String, String>,
    val parentEntryId: String,
    val formattedUrl: Uri?,
)
