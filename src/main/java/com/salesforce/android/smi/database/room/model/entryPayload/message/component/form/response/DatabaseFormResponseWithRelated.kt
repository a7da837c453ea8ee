/*
 * Gathers a form response with its submitted values, record results and errors, all tied to the
 * same entry through parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated

data class DatabaseFormResponseWithRelated(
    @Embedded val base: DatabaseFormResponse,
    val inputs: List<DatabaseInputValueWithRelated>,
    val records: List<DatabaseRecordResult>,
    val errors: List<DatabaseFormError>,
)
