package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/**
 * A title to show; in JSON its kind is the "titleItemType" key.
 */
sealed class TitleItem {
    abstract val title: String

    data class DefaultTitleItem(
        override val title: String,
    ) : TitleItem()

    data class TitleLinkItem(
        override val title: String,
    ) : TitleItem()

    /**
     * A title with an image, found by [imageId] among the images of the message.
     */
    data class TitleImageItem(
        val imageId: String,
        override val title: String,
        val subTitle: String? = null,
    ) : TitleItem()

    /**
     * A card: a titled image and the options it offers.
     */
    data class TitleItemWithInteractions(
        val titleItem: TitleImageItem,
        val interactionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    ) : TitleItem() {
        override val title: String
            get() = titleItem.title
    }
}
