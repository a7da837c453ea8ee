/*
 * Room row for a form response's result type and optional title, one row per entry, with
 * parentEntryId as the key.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

@Entity
data class DatabaseFormResponse(
    @PrimaryKey val parentEntryId: String,
    val resultType: FormResult.FormResultType,
    val formTitle: String?,
)
