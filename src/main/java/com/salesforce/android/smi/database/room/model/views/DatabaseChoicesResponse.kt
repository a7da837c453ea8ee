package com.salesforce.android.smi.database.room.model.views

/**
 * Row of the choices-response view: a chosen option of an entry and the entry it answers.
 */
data class DatabaseChoicesResponse(
    val entryId: String,
    val optionId: String,
    val originalEntryId: String,
)
