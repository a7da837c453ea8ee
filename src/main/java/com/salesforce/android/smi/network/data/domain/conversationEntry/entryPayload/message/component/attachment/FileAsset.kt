package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import java.io.File
import java.util.UUID

/**
 * A file of a message. In JSON its kind follows from [mimeType]; a type this SDK does not show
 * reads as [UnknownAsset].
 *
 * [parentEntryId] is the entry the file belongs to; [file] is its local copy once it has one.
 */
sealed class FileAsset(
    val id: String,
    val parentEntryId: String?,
    val url: String?,
    val name: String,
    val mimeType: String,
) {
    @Transient
    var file: File? = null

    open class ImageAsset(
        id: String,
        parentEntryId: String? = null,
        url: String? = null,
        name: String,
        mimeType: String,
    ) : FileAsset(id, parentEntryId, url, name, mimeType) {

        /**
         * The image of a rich link; [description] is its alternative text.
         */
        class RichLinkImage(
            id: String = UUID.randomUUID().toString(),
            parentEntryId: String? = null,
            url: String? = null,
            name: String = "",
            mimeType: String = "",
            val description: String? = null,
        ) : ImageAsset(id, parentEntryId, url, name, mimeType)

        /**
         * The image of a carousel card, found by the card's image id.
         */
        class CarouselImage(
            id: String,
            parentEntryId: String? = null,
            url: String? = null,
            name: String,
            mimeType: String,
        ) : ImageAsset(id, parentEntryId, url, name, mimeType)

        enum class ImageMimeType(val value: String) {
            PNG("image/png"),
            GIF("image/gif"),
            BMP("image/bmp"),
            JPG("image/jpg"),
            TIFF("image/tiff"),
            JPEG("image/jpeg")
        }
    }

    class PdfAsset(
        id: String,
        parentEntryId: String? = null,
        url: String? = null,
        name: String,
        mimeType: String,
    ) : FileAsset(id, parentEntryId, url, name, mimeType) {

        enum class PdfMimeType(val value: String) {
            PDF("application/pdf")
        }
    }

    class UnknownAsset(
        id: String,
        parentEntryId: String? = null,
        url: String? = null,
        name: String,
        mimeType: String,
    ) : FileAsset(id, parentEntryId, url, name, mimeType)
}
