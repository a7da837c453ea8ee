/*
 * Room row holding a form's title and message, one row per parent entry.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseFormInputs(
    @PrimaryKey val parentEntryId: String,
    val formTitle: String,
    val message: String,
)
