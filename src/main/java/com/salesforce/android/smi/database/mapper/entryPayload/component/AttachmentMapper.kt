/*
 * Converts message attachments and rich links between domain FileAsset types and the Room rows
 * DatabaseAttachment and DatabaseRichLink. Writing stamps every row with the parent entry id
 * passed in. Reading does not store the FileAsset subtype; it recomputes it from the stored MIME
 * type through mapToAttachmentType. A rich link's image and link item are flattened into one row.
 * On read they are rebuilt, and the caller supplies the text because the row does not hold it.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.database.mapper.mapList
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Produces one row per asset, in input order; an empty list gives an empty list.
 */
internal fun mapToDatabaseAttachmentList(entryId: String, input: List<FileAsset>): List<DatabaseAttachment> =
    mapList(input) { item -> mapToDatabaseAttachment(entryId, item) }

/**
 * The parent entry id comes from the entryId argument rather than from the asset, so the caller
 * decides which entry owns the row.
 */
internal fun mapToDatabaseAttachment(entryId: String, input: FileAsset): DatabaseAttachment =
    DatabaseAttachment(
        id = input.id,
        name = input.name,
        mimeType = input.mimeType,
        url = input.url,
        parentEntryId = entryId
    )

/**
 * Database to Domain mapper
 */

internal fun mapToAttachmentType(mimeType: String): AttachmentType =
    when (mimeType) {
        // Matching is exact string equality against each enum's value. A MIME type with different
        // capitalization or extra parameters matches nothing and falls through to Unknown.
        FileAsset.ImageAsset.ImageMimeType.PNG.value,
        FileAsset.ImageAsset.ImageMimeType.GIF.value,
        FileAsset.ImageAsset.ImageMimeType.BMP.value,
        FileAsset.ImageAsset.ImageMimeType.JPG.value,
        FileAsset.ImageAsset.ImageMimeType.TIFF.value,
        FileAsset.ImageAsset.ImageMimeType.JPEG.value -> AttachmentType.Image
        // Only the single PDF value counts as a PDF; every other unmatched string becomes Unknown.
        FileAsset.PdfAsset.PdfMimeType.PDF.value -> AttachmentType.Pdf
        else -> AttachmentType.Unknown
    }

/**
 * All three branches pass the same five arguments by position, so their order must match each
 * subtype's constructor.
 */
internal fun mapToAttachment(input: DatabaseAttachment): FileAsset =
    when (mapToAttachmentType(input.mimeType)) {
        AttachmentType.Image -> FileAsset.ImageAsset(
            input.id,
            input.parentEntryId,
            input.url,
            input.name,
            input.mimeType
        )
        AttachmentType.Pdf -> FileAsset.PdfAsset(
            input.id,
            input.parentEntryId,
            input.url,
            input.name,
            input.mimeType
        )
        AttachmentType.Unknown -> FileAsset.UnknownAsset(
            input.id,
            input.parentEntryId,
            input.url,
            input.name,
            input.mimeType
        )
    }

/**
 * Always builds a CarouselImage, whatever the stored MIME type is, unlike mapToAttachment.
 */
internal fun mapToCarouselImage(input: DatabaseAttachment): FileAsset.ImageAsset.CarouselImage =
    FileAsset.ImageAsset.CarouselImage(
        input.id,
        input.parentEntryId,
        input.url,
        input.name,
        input.mimeType
    )

/**
 * The row's title becomes a TitleLinkItem. The text argument is passed straight through because it
 * is not a column of the row.
 */
internal fun mapToRichLink(input: DatabaseRichLink, text: String): StaticContentFormat.RichLinkFormat =
    StaticContentFormat.RichLinkFormat(
        image = FileAsset.ImageAsset.RichLinkImage(
            input.imageId,
            input.parentEntryId,
            input.assetUrl,
            input.name,
            input.mimeType,
            input.description
        ),
        linkItem = LinkItem(
            titleItem = TitleItem.TitleLinkItem(title = input.title),
            url = input.url
        ),
        text = text
    )

/**
 * A null image url is stored as an empty string, so reading the row back gives "" rather than
 * null.
 */
internal fun mapToDatabaseRichLink(
    entryId: String,
    image: FileAsset.ImageAsset.RichLinkImage,
    linkItem: LinkItem
): DatabaseRichLink =
    DatabaseRichLink(
        title = linkItem.titleItem.title,
        description = image.description,
        imageId = image.id,
        url = linkItem.url,
        assetUrl = image.url ?: "",
        name = image.name,
        parentEntryId = entryId,
        mimeType = image.mimeType,
    )

/**
 * Builds the same rows as the FileAsset overload above but takes its arguments in the opposite
 * order, and maps the list directly rather than through mapList.
 */
internal fun mapToDatabaseAttachmentList(
    content: List<FileAsset.ImageAsset.CarouselImage>,
    entryId: String
): List<DatabaseAttachment> =
    content.map { asset ->
        DatabaseAttachment(
            id = asset.id,
            name = asset.name,
            mimeType = asset.mimeType,
            url = asset.url,
            parentEntryId = entryId
        )
    }
