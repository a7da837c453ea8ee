package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * An option the user can choose, or one they chose; in JSON its kind is the "optionItemType" key.
 *
 * [parentEntryId] is the entry that offered the option.
 */
sealed class OptionItem {
    abstract val optionId: String
    abstract val parentEntryId: String?

    sealed class TypedOptionItem : OptionItem() {

        /**
         * [optionValue] is what is sent back when the option is chosen; [titleItem] when not given.
         */
        data class TitleOptionItem(
            override val optionId: String,
            override val parentEntryId: String? = null,
            val titleItem: TitleItem,
            val optionValue: TitleItem? = null,
        ) : TypedOptionItem()

        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            val title: String,
            override val parentEntryId: String? = null,
        ) : TypedOptionItem()
    }

    /**
     * An option the user chose.
     */
    data class SelectionsOptionItem(
        override val optionId: String,
        override val parentEntryId: String? = null,
        val optionValue: String? = null,
    ) : OptionItem() {
        val title: String?
            get() = optionValue
    }
}
