/*
 * Room row for an error reported by a form response. It is keyed by the entry alone, so an entry
 * holds at most one error row at a time.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

@Entity
data class DatabaseFormError(
    @PrimaryKey val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,
    val errorCode: String?,
)
