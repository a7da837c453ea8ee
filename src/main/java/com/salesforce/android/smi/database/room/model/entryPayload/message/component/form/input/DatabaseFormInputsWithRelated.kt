/*
 * Pairs a form's row, flattened into base by @Embedded, with its sections and their inputs.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import androidx.room.Embedded

data class DatabaseFormInputsWithRelated(
    @Embedded val base: DatabaseFormInputs,
    val sections: List<DatabaseSingleInputSectionWithRelated>,
)
