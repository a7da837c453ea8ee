/*
 * Reads a form section back with its input, using one nullable field per input kind, each null
 * when the section lacks that kind.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import androidx.room.Embedded

data class DatabaseSingleInputSectionWithRelated(
    @Embedded val base: DatabaseSingleInputSection,
    val selectInput: DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?,
    val datePickerInput: DatabaseInput.DatabaseDatePickerInput?,
    val textInput: DatabaseInput.DatabaseTextInput?,
)
