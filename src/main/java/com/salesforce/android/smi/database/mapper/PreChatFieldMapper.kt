/*
 * Converts pre-chat form fields between Room database rows and domain objects, in both directions.
 * On read, a field row joined with its choice-list value rows becomes either a plain
 * InternalPreChatField or an InternalChoiceListField, depending on whether the row's choiceListId
 * is null. On write, each domain field becomes one DatabasePreChatField tagged with the
 * conversation UUID. A choice-list field's values are written separately as
 * DatabaseChoiceListValue rows that carry the same choiceListId and conversation UUID. All list
 * conversions go through mapList, one element at a time.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import java.util.UUID

/**
 * set of mapper functions used to map between DomainPreChatField and it's corresponding
 * database entity.
 */

internal fun mapDatabasePreChatFieldToPreChatFieldList(
    input: List<DatabasePreChatFieldWithChoiceList>
): List<PreChatField> =
    mapList(input) { mapToPreChatField(it) }

/**
 * When choiceListId is null, choiceListValues is ignored even if it holds rows. For example, a row
 * with choiceListId "abc" and two value rows yields an InternalChoiceListField whose ChoiceList
 * has id "abc" and those two values.
 */
internal fun mapToPreChatField(input: DatabasePreChatFieldWithChoiceList): PreChatField {
    return when (val choiceListId = input.databasePreChatField.choiceListId) {
        // If choiceListId is not null.. it has a corresponding choice list
        // and should be a DomainChoiceListField
        null -> mapToPreChatField(input.databasePreChatField)
        else -> mapToChoiceListField(
            databasePreChatField = input.databasePreChatField,
            choiceListValues = input.choiceListValues,
            choiceListId = choiceListId
        )
    }
}

/**
 * Copies only the nine shared columns and drops conversationId and choiceListId, so the result is
 * never a choice-list field.
 */
internal fun mapToPreChatField(input: DatabasePreChatField): InternalPreChatField {
    return InternalPreChatField(
        name = input.name,
        order = input.order,
        labels = input.labels,
        type = input.type,
        required = input.required,
        maxLength = input.maxLength,
        userInput = input.userInput,
        errorType = input.errorType,
        isHidden = input.isHidden
    )
}

/**
 * The same choiceListId is set both on the field and on its nested ChoiceList. The values keep the
 * order of the given list and are neither filtered nor sorted here; each keeps its own order
 * property.
 */
internal fun mapToChoiceListField(
    databasePreChatField: DatabasePreChatField,
    choiceListValues: List<DatabaseChoiceListValue>,
    choiceListId: String
): InternalChoiceListField = InternalChoiceListField(
    name = databasePreChatField.name,
    order = databasePreChatField.order,
    labels = databasePreChatField.labels,
    type = databasePreChatField.type,
    required = databasePreChatField.required,
    maxLength = databasePreChatField.maxLength,
    choiceListId = choiceListId,
    userInput = databasePreChatField.userInput,
    errorType = databasePreChatField.errorType,
    isHidden = databasePreChatField.isHidden,
    choiceList = ChoiceList(
        choiceListId = choiceListId,
        choiceListValues = mapToChoiceList(choiceListValues)
    )
)

/**
 * The output has the same length and order as the input, and an empty list gives an empty list.
 */
internal fun mapToChoiceList(input: List<DatabaseChoiceListValue>): List<ChoiceListValue> =
    mapList(input) { mapToChoiceListValue(it) }

/**
 * A field-by-field copy that drops the row's choiceListId and conversationId.
 */
internal fun mapToChoiceListValue(input: DatabaseChoiceListValue): ChoiceListValue =
    ChoiceListValue(
        order = input.order,
        choiceListValueName = input.choiceListValueName,
        choiceListValueId = input.choiceListValueId,
        isDefaultValue = input.isDefaultValue,
        label = input.label
    )

/**
 * Every row in the result gets the same conversationId.
 */
internal fun mapToDatabasePreChatFieldList(
    input: List<PreChatField>,
    conversationId: UUID
): List<DatabasePreChatField> =
    mapList(input) { mapToDatabasePreChatField(it, conversationId) }

/**
 * Only the field row is built here. A ChoiceListField's values are not written by this function
 * and have to be stored through mapToDatabaseChoiceListValueList with the same choiceListId.
 */
internal fun mapToDatabasePreChatField(input: PreChatField, conversationId: UUID): DatabasePreChatField =
    with(input) {
        // Any PreChatField that is not a ChoiceListField is stored with a null choiceListId, which
        // makes mapToPreChatField read it back as a plain field.
        DatabasePreChatField(
            name = name,
            order = order,
            labels = labels,
            type = type,
            required = required,
            maxLength = maxLength,
            userInput = userInput,
            errorType = errorType,
            isHidden = isHidden,
            conversationId = conversationId,
            choiceListId = if (this is ChoiceListField) choiceListId else null
        )
    }

/**
 * The choiceListId parameter is written to each row's choiceListId, linking the values to their
 * field. Each value keeps its own choiceListValueId.
 */
internal fun mapToDatabaseChoiceListValueList(
    input: List<ChoiceListValue>,
    choiceListId: String,
    conversationId: UUID
): List<DatabaseChoiceListValue> =
    mapList(input) { mapToDatabaseChoiceListValue(it, choiceListId, conversationId) }

/**
 * The two keys come from the parameters, not from the input value, so every value in one list
 * shares them.
 */
internal fun mapToDatabaseChoiceListValue(
    input: ChoiceListValue,
    choiceListId: String,
    conversationId: UUID
): DatabaseChoiceListValue =
    DatabaseChoiceListValue(
        order = input.order,
        choiceListValueName = input.choiceListValueName,
        choiceListValueId = input.choiceListValueId,
        isDefaultValue = input.isDefaultValue,
        label = input.label,
        choiceListId = choiceListId,
        conversationId = conversationId
    )
