/*
 * Converts form payloads of conversation entries between network domain models and Room database
 * rows, in both directions. The asEntity functions split one form into separate rows, each keyed
 * to a parent entry id or a parent section id: the form itself, its sections, inputs, option
 * items, input values, responses, record results and errors. The asModel functions rebuild domain
 * objects from the WithRelated aggregates that hold a base row plus its child rows. Some rows are
 * skipped on the way back instead of raising an error, such as sections with no input and single
 * input values whose stored string yields no Value.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.database.mapper.mapList
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

/**
 * Only the title text of the form title and the message goes into this row; the form's sections
 * are not part of it and are written as their own section rows.
 */
fun FormFormat.asEntity(parentEntryId: String): DatabaseFormInputs =
    when (this) {
        is FormFormat.InputsFormat -> DatabaseFormInputs(
            parentEntryId = parentEntryId,
            formTitle = formTitle.title,
            message = message.title,
        )
    }

/**
 * The section row keeps only navigation data (next section id, submit flag); its input is stored
 * separately by Input.asEntity under a Long parent section id.
 */
fun InputSection.asEntity(parentEntryId: String): DatabaseSingleInputSection =
    when (this) {
        is InputSection.SingleInputSection -> DatabaseSingleInputSection(
            parentEntryId = parentEntryId,
            nextSectionInputId = nextSectionInputId,
            submitForm = submitForm,
        )
    }

/**
 * Four input kinds map onto three row types: OptionPickerInput reuses the select-input row with
 * multipleSelection forced to false and inputType set to OptionPickerInput, which is the tag the
 * select-input asModel reads to rebuild a picker instead of a select input. Option lists are not
 * written here.
 */
fun Input.asEntity(parentId: Long): DatabaseInput =
    when (this) {
        is Input.SelectInput -> DatabaseInput.DatabaseSelectInput(
            parentSectionId = parentId,
            id = id,
            label = label.title,
            hintText = hintText,
            required = required,
            multipleSelection = multipleSelection,
        )
        is Input.TextInput -> DatabaseInput.DatabaseTextInput(
            parentSectionId = parentId,
            id = id,
            label = label.title,
            hintText = hintText,
            required = required,
            textInputType = textInputType,
            placeholder = placeholder,
            prefixText = prefixText,
            maximumCharacterCount = maximumCharacterCount,
            textContentType = textContentType,
            keyboardType = keyboardType,
        )
        is Input.OptionPickerInput -> DatabaseInput.DatabaseSelectInput(
            parentSectionId = parentId,
            id = id,
            label = label.title,
            hintText = hintText,
            required = required,
            multipleSelection = false,
            selectedOptionIndex = selectedOptionIndex,
            inputType = Input.InputType.OptionPickerInput,
        )
        is Input.DatePickerInput -> DatabaseInput.DatabaseDatePickerInput(
            parentSectionId = parentId,
            id = id,
            label = label.title,
            hintText = hintText,
            required = required,
            dateFormat = dateFormat,
            startDate = startDate,
            minimumDate = minimumDate,
            maximumDate = maximumDate,
        )
    }

// Only title option items are stored; any other kind is dropped.
fun List<OptionItem>.asEntity(parentId: String): List<DatabaseOptionItem> =
    mapIndexedNotNull { index, optionItem ->
        if (optionItem is OptionItem.TypedOptionItem.TitleOptionItem) {
            // sortId is the item's position in the original list, counting skipped items, so
            // [title, other, title] stores sortIds 0 and 2, which keeps the original order while
            // leaving gaps.
            DatabaseOptionItem(
                optionId = optionItem.optionId,
                title = optionItem.titleItem.title,
                type = FormFormat.FormFormatType.Inputs,
                sortId = index,
                parentId = parentId,
            )
        } else {
            // Returning null makes mapIndexedNotNull leave the item out of the result.
            null
        }
    }

/**
 * Each section comes back from its own asModel, and sections that come back as null are removed,
 * so the rebuilt form can have fewer sections than were stored; the last constructor argument is
 * always an empty list.
 */
fun DatabaseFormInputsWithRelated.asModel(): FormFormat.InputsFormat =
    FormFormat.InputsFormat(
        TitleItem.DefaultTitleItem(base.formTitle),
        TitleItem.DefaultTitleItem(base.message),
        mapList(sections, DatabaseSingleInputSectionWithRelated::asModel).filterNotNull(),
        emptyList(),
    )

fun DatabaseSingleInputSectionWithRelated.asModel(): InputSection.SingleInputSection? {
    // The when has a single branch, so a section type added to the enum needs its own branch here.
    return when (base.sectionType) {
        InputSection.SectionType.SingleInputSection -> {
            // The input is looked up as select, then date picker, then text; the first non-null
            // one wins, and if all three are null the whole section is dropped.
            val input = selectInput?.asModel() ?: datePickerInput?.asModel() ?: textInput?.asModel() ?: return null
            InputSection.SingleInputSection(input, base.nextSectionInputId, base.submitForm)
        }
    }
}

/**
 * The label comes back as a DefaultTitleItem, whatever title item kind was stored.
 */
fun DatabaseInput.DatabaseTextInput.asModel(): Input.TextInput = Input.TextInput(
    id,
    TitleItem.DefaultTitleItem(label),
    hintText,
    required,
    textInputType,
    placeholder,
    prefixText,
    maximumCharacterCount,
    textContentType,
    keyboardType,
)

/**
 * Rebuilds a date picker from the stored fields in constructor order, wrapping the label in a
 * DefaultTitleItem.
 */
fun DatabaseInput.DatabaseDatePickerInput.asModel(): Input.DatePickerInput =
    Input.DatePickerInput(
        id,
        TitleItem.DefaultTitleItem(label),
        hintText,
        required,
        dateFormat,
        startDate,
        minimumDate,
        maximumDate,
    )

fun DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated.asModel(): Input {
    // Every option item is mapped with the input's parentSectionId as its Long argument, so all
    // options of one input receive the same string in that field.
    val optionItems = mapList(optionItems) { it.asModel(base.parentSectionId) }
    // An inputType of OptionPickerInput gives a picker with its selected index; any other value,
    // including the default of plain select rows, gives a SelectInput that keeps
    // multipleSelection.
    return when (base.inputType) {
        Input.InputType.OptionPickerInput -> Input.OptionPickerInput(
            base.id,
            TitleItem.DefaultTitleItem(base.label),
            base.hintText,
            base.required,
            optionItems,
            base.selectedOptionIndex,
        )
        else -> Input.SelectInput(
            base.id,
            TitleItem.DefaultTitleItem(base.label),
            base.hintText,
            base.required,
            optionItems,
            base.multipleSelection,
        )
    }
}

/**
 * The Long argument is turned into text with toString, for example 7L becomes "7", and a null
 * title becomes an empty string.
 */
fun DatabaseOptionItem.asModel(index: Long): OptionItem.TypedOptionItem.TitleOptionItem =
    OptionItem.TypedOptionItem.TitleOptionItem(optionId, index.toString(), TitleItem.DefaultTitleItem(title ?: ""))

/**
 * The result type is always FormInputsResponse, and only the form title text is stored.
 */
fun FormResponseFormat.InputsFormResponseFormat.asEntity(parentEntryId: String): DatabaseFormResponse =
    DatabaseFormResponse(parentEntryId, FormResult.FormResultType.FormInputsResponse, formTitle.title)

/**
 * Selected-options rows store null for the value type and value; single input rows store both the
 * value's type and its string form, which toResponseValue later parses back.
 */
fun InputValue.asEntity(parentEntryId: String): DatabaseInputValue =
    when (this) {
        is InputValue.SelectedOptionsInputValue -> DatabaseInputValue(
            parentEntryId,
            inputValueType,
            inputId,
            inputlabel?.title,
            null,
            null,
        )
        is InputValue.SingleInputValue -> DatabaseInputValue(
            parentEntryId,
            inputValueType,
            inputId,
            inputlabel?.title,
            value.valueType,
            value.toStringValue(),
        )
    }

/**
 * Date and text values are stored unchanged, while numbers and URLs go through toString, so
 * IntegerValue 42 becomes "42" and DoubleValue 1.5 becomes "1.5".
 */
fun Value.toStringValue(): String = when (this) {
    is Value.DateTimeValue -> dateTimeValue
    is Value.DateValue -> dateValue
    is Value.DoubleValue -> doubleValue.toString()
    is Value.IntegerValue -> integerValue.toString()
    is Value.TextValue -> textValue
    is Value.UrlValue -> urlValue.toString()
}

/**
 * Copies the record reference id, created flag and result message into a row under the parent
 * entry.
 */
fun RecordResult.asEntity(parentEntryId: String): DatabaseRecordResult =
    DatabaseRecordResult(parentEntryId, recordReferenceId, isCreated, resultMessage)

/**
 * Copies the error type, message and code into a row under the parent entry.
 */
fun FormError.asEntity(parentEntryId: String): DatabaseFormError =
    DatabaseFormError(parentEntryId, errorType, errorMessage, errorCode)

/**
 * The JvmName is needed because both nullable-list asModel extensions erase to the same JVM
 * signature; a null list gives an empty list.
 */
@JvmName("databaseRecordResultAsModel")
fun List<DatabaseRecordResult>?.asModel(): List<RecordResult> = this?.let { dbRecords ->
    mapList(dbRecords) {
        RecordResult(it.recordReferenceId, it.isCreated, it.resultMessage)
    }
} ?: emptyList()

/**
 * Same shape as the record result mapper: null gives an empty list, and each error row becomes a
 * FormError with the same three fields.
 */
@JvmName("databaseFormErrorAsModel")
fun List<DatabaseFormError>?.asModel(): List<FormError> = this?.let { dbErrors ->
    mapList(dbErrors) {
        FormError(it.errorType, it.errorMessage, it.errorCode)
    }
} ?: emptyList()

/**
 * A null list gives an empty list; mapNotNull drops any element that returns null from the lambda.
 */
fun List<DatabaseInputValueWithRelated>?.asModel(): List<InputValue> =
    this?.mapNotNull {
        // The stored inputValueType decides which domain type is rebuilt, matching the branch
        // InputValue.asEntity used when writing.
        when (it.base.inputValueType) {
            // If toResponseValue returns null, the early return inside mapNotNull drops only this
            // input value and keeps the rest.
            InputValue.InputValueType.SingleInputValue -> InputValue.SingleInputValue(
                inputId = it.base.inputValueId,
                inputlabel = it.base.inputValueLabel?.let { inputLabelTitle -> TitleItem.DefaultTitleItem(inputLabelTitle) },
                value = it.base.toResponseValue() ?: return@mapNotNull null,
            )
            // Selected options are rebuilt from the related option rows using only their optionId;
            // titles are not restored.
            InputValue.InputValueType.SelectedOptionsInputValue -> InputValue.SelectedOptionsInputValue(
                inputId = it.base.inputValueId,
                inputlabel = it.base.inputValueLabel?.let { inputLabelTitle -> TitleItem.DefaultTitleItem(inputLabelTitle) },
                selectedOptions = it.selectedOptions.map { selectedDatabaseOptionItem -> OptionItem.SelectionsOptionItem(selectedDatabaseOptionItem.optionId) },
            )
        }
    } ?: emptyList()

/**
 * Parsing uses both the stored string and its value type; a null result makes the list mapper skip
 * the value.
 */
fun DatabaseInputValue.toResponseValue(): Value? =
    Value.stringValueToResponseValue(value, valueType)
