/*
 * Models choice messages in three shapes, buttons, quick replies and a carousel of cards, each
 * reporting its ChoicesFormatType. The companion of that enum maps a stored type name back to a
 * constant, and CarouselFormat links each card to its picture by image id.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonClass

/**
 * Options for the user to choose from.
 */
sealed interface ChoicesFormat : MessageFormat {
    /**
     * Narrows formatType so each choice format reports a ChoicesFormatType.
     */
    override val formatType: ChoicesFormatType

    enum class ChoicesFormatType : MessageFormat.FormatType {
        Buttons,
        QuickReplies,
        Carousel;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesFormatType> {
            /**
             * Exact, case-sensitive match on the constant name: "Carousel" gives Carousel,
             * "carousel" or an unknown name gives null.
             */
            override fun enumValueOfOrNull(name: String): ChoicesFormatType? = entries.firstOrNull { it.name == name }
        }
    }

    /**
     * Buttons or a list picker.
     */
    @JsonClass(generateAdapter = true)
    data class DisplayableOptionsFormat(
        val optionItems: List<OptionItem.TypedOptionItem>,
        val text: String,
    ) : ChoicesFormat {
        /**
         * There is no list-picker type, so any DisplayableOptionsFormat reports Buttons.
         */
        override val formatType: ChoicesFormatType
            get() = ChoicesFormatType.Buttons
    }

    @JsonClass(generateAdapter = true)
    data class QuickRepliesFormat(
        val optionItems: List<OptionItem.TypedOptionItem>,
        val text: String,
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType
            get() = ChoicesFormatType.QuickReplies
    }

    /**
     * Cards, each with a title, an image of [images] and the options to choose.
     */
    @JsonClass(generateAdapter = true)
    data class CarouselFormat(
        val items: List<TitleItem.TitleItemWithInteractions>,
        val images: List<FileAsset.ImageAsset.CarouselImage>,
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType
            get() = ChoicesFormatType.Carousel

        /**
         * Picks the first image whose id equals the card's imageId; null when none matches, and
         * with duplicate ids the earlier image wins.
         */
        fun findImageByInteractionItem(item: TitleItem.TitleItemWithInteractions): FileAsset.ImageAsset? =
            images.firstOrNull { it.id == item.titleItem.imageId }
    }
}
