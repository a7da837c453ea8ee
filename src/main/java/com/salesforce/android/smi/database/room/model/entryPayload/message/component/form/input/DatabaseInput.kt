/*
 * Room rows for the three kinds of form input: select, date picker and text. Each row hangs under
 * a DatabaseSingleInputSection through parentSectionId. Each stores its kind in inputType, which
 * defaults to the matching Input.InputType, so callers need not pass it. Only the select input has
 * a related form, which adds its option items.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import androidx.room.Embedded
import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem

/**
 * The input of a form section, one table per kind, keyed by (id, parentSectionId).
 */
sealed class DatabaseInput {
    /**
     * The generated id of the owning DatabaseSingleInputSection, so the section must be inserted
     * before its input to have an id to give.
     */
    abstract val parentSectionId: Long
    /**
     * The input's own id; because the key is the pair, the same id may repeat under another
     * section.
     */
    abstract val id: String

    /**
     * selectedOptionIndex starts as null, meaning no option is stored as chosen.
     */
    @Entity(primaryKeys = ["id", "parentSectionId"])
    data class DatabaseSelectInput(
        override val parentSectionId: Long,
        override val id: String,
        val label: String,
        val hintText: String?,
        val required: Boolean?,
        val multipleSelection: Boolean,
        val selectedOptionIndex: Int? = null,
        val inputType: Input.InputType = Input.InputType.SelectInput,
    ) : DatabaseInput() {
        /**
         * The select row with its option items; the embedded row's columns are read straight into
         * base.
         */
        data class DatabaseSelectInputWithRelated(
            @Embedded val base: DatabaseSelectInput,
            val optionItems: List<DatabaseOptionItem>,
        )
    }

    /**
     * The dates and dateFormat are kept as plain strings and are not parsed here.
     */
    @Entity(primaryKeys = ["id", "parentSectionId"])
    data class DatabaseDatePickerInput(
        override val parentSectionId: Long,
        override val id: String,
        val label: String,
        val hintText: String?,
        val required: Boolean?,
        val dateFormat: String?,
        val startDate: String?,
        val minimumDate: String?,
        val maximumDate: String?,
        val inputType: Input.InputType = Input.InputType.DatePickerInput,
    ) : DatabaseInput()

    /**
     * Every field except the two keys, label and inputType is nullable, so a text input can be
     * stored with only those.
     */
    @Entity(primaryKeys = ["id", "parentSectionId"])
    data class DatabaseTextInput(
        override val parentSectionId: Long,
        override val id: String,
        val label: String,
        val hintText: String?,
        val required: Boolean?,
        val textInputType: TextInput.TextInputType?,
        val placeholder: String?,
        val prefixText: String?,
        val maximumCharacterCount: Int?,
        val textContentType: TextInput.TextContentType?,
        val keyboardType: TextInput.TextKeyboardType?,
        val inputType: Input.InputType = Input.InputType.TextInput,
    ) : DatabaseInput()
}
