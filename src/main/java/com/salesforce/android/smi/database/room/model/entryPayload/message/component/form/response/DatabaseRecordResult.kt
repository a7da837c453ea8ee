/*
 * Result for one record touched by a form response. The key pair lets an entry hold many records,
 * each reference only once.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity

@Entity(primaryKeys = ["parentEntryId", "recordReferenceId"])
data class DatabaseRecordResult(
    val parentEntryId: String,
    val recordReferenceId: String,
    val isCreated: Boolean,
    val resultMessage: String?,
)
