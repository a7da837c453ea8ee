/*
 * Converts option items between the network domain model and Room rows, in both directions.
 * Writing flattens each option into a DatabaseOptionItem that carries its list position, its
 * owning entry id and its format type. Reading sorts rows by sortId first, so options come back in
 * the order they were written, whatever order the query returns. Three read paths rebuild a row as
 * a title option, a client menu option or a selections option. The carousel path nests title
 * options under each card.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.database.mapper.mapList
import com.salesforce.android.smi.database.mapper.mapListIndexed
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

internal fun mapChoicesToDatabaseOptionItemsList(
    parentEntryId: String,
    input: List<OptionItem>,
    formatType: MessageFormat.FormatType
): List<DatabaseOptionItem> {
    // Each item's position in input is handed to mapToDatabaseOptionItem as its index, so the
    // first choice gets 0, the second 1, and so on.
    return mapListIndexed(input) { optionItem, index -> mapToDatabaseOptionItem(parentEntryId, optionItem, index, formatType) }
}

/**
 * Turns one domain option into a row; the format type is stored exactly as the caller passes it,
 * so the same option can be saved under different formats.
 */
private fun mapToDatabaseOptionItem(
    parentEntryId: String,
    input: OptionItem,
    inputIndex: Int,
    formatType: MessageFormat.FormatType
): DatabaseOptionItem {
    val optionId: String = input.optionId
    // Only title options and client menu options carry a title; any other OptionItem subtype is
    // stored with a null title.
    val title: String? = (input as? TypedOptionItem.TitleOptionItem)?.titleItem?.title
        ?: (input as? TypedOptionItem.ParticipantClientMenuOptionItem)?.title
    // When there is no separate option value, the title doubles as the value: a menu option titled
    // Help is stored with optionValue Help, while a title option whose optionValue is yes keeps
    // yes.
    val optionValue: String? = (input as? TypedOptionItem.TitleOptionItem)?.optionValue?.title ?: title
    return DatabaseOptionItem(optionId, title, formatType, inputIndex, optionValue, parentEntryId)
}

internal fun mapDatabaseToOptionItemsList(
    parentEntryId: String,
    input: List<DatabaseOptionItem>
): List<TypedOptionItem.TitleOptionItem> {
    // Sorting before mapping restores the written order even if rows are loaded out of sequence.
    return mapList(input.sortedBy { it.sortId }) { item -> mapToOptionItem(item, parentEntryId) }
}

private fun mapToOptionItem(input: DatabaseOptionItem, parentEntryId: String): TypedOptionItem.TitleOptionItem {
    // Null columns become empty strings here; a row with title Yes and no optionValue yields Yes
    // as both title and value.
    return TypedOptionItem.TitleOptionItem(
            optionId = input.optionId,
            parentEntryId = parentEntryId,
            titleItem = TitleItem.DefaultTitleItem(title = input.title.orEmpty()),
            optionValue = TitleItem.DefaultTitleItem(title = input.optionValue ?: input.title.orEmpty())

    )
}

internal fun mapDatabaseToClientMenuOptionItemsList(parentEntryId: String, input: List<DatabaseOptionItem>): List<TypedOptionItem.ParticipantClientMenuOptionItem> {
    return mapList(input.sortedBy { it.sortId }) { item -> mapToClientMenuOptionItem(item, parentEntryId) }
}

/**
 * Menu options need only the id and title, so any stored optionValue is dropped on this path.
 */
private fun mapToClientMenuOptionItem(input: DatabaseOptionItem, parentEntryId: String): TypedOptionItem.ParticipantClientMenuOptionItem {
    return TypedOptionItem.ParticipantClientMenuOptionItem(
        optionId = input.optionId,
        title = input.title.orEmpty(),
        parentEntryId = parentEntryId
    )
}

internal fun mapDatabaseToSelectionsOptionItemsList(parentEntryId: String, input: List<DatabaseOptionItem>): List<OptionItem.SelectionsOptionItem> {
    return mapList(input.sortedBy { it.sortId }) { item -> mapToSelectionsOptionItem(item, parentEntryId) }
}

private fun mapToSelectionsOptionItem(input: DatabaseOptionItem, parentEntryId: String): OptionItem.SelectionsOptionItem {
    // Unlike the title path, the value may stay null here when both optionValue and title are
    // null.
    return OptionItem.SelectionsOptionItem(
        optionId = input.optionId,
        parentEntryId = parentEntryId,
        optionValue = input.optionValue ?: input.title
    )
}

internal fun mapToCarouselFormat(
    parentEntryId: String,
    related: DatabaseCarouselWithRelated?
): ChoicesFormat.CarouselFormat {
    // A null related row gives a format with no items and no images rather than failing.
    return ChoicesFormat.CarouselFormat(
        items = mapToCarouselOptionItemsList(parentEntryId, related?.carouselItems.orEmpty()),
        images = related?.attachments?.map { mapToCarouselImage(it) }.orEmpty()
    )
}

/**
 * Cards keep the order of input; only the interaction items within each card are re-sorted.
 */
private fun mapToCarouselOptionItemsList(
    parentEntryId: String,
    input: List<DatabaseItemWithInteractionsWithRelated>,
): List<TitleItem.TitleItemWithInteractions> {
    return mapList(input) { item ->
        val titleItem = item.itemWithInteractions

        // Each card's interaction options reuse the title option read path, so they are sorted by
        // sortId as well.
        TitleItem.TitleItemWithInteractions(
            titleItem = TitleItem.TitleImageItem(
                imageId = titleItem.imageId,
                title = titleItem.title,
                subTitle = titleItem.subTitle
            ),
            interactionItems = mapDatabaseToOptionItemsList(parentEntryId, item.interactionItems)
        )
    }
}
