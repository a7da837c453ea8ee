/*
 * Groups one stored form-response value with the option items selected for it, with the value's
 * columns flattened into base.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem

data class DatabaseInputValueWithRelated(
    @Embedded val base: DatabaseInputValue,
    val selectedOptions: List<DatabaseOptionItem>,
)
