/*
 * Concrete pre-chat field that MoshiProvider picks for the ChoiceList type label; it validates by
 * the shared pre-chat field rule.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels

/**
 * When no choiceList is given, it gets an empty one with the same choiceListId.
 */
data class InternalChoiceListField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType = PreChatFieldType.ChoiceList,
    override val required: Boolean = false,
    override val maxLength: Int = 0,
    override val choiceListId: String,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override val isHidden: Boolean = false,
    override val choiceList: ChoiceList = ChoiceList(choiceListId),
) : ChoiceListField {
    /**
     * Transient like InternalPreChatField's flag, so read fields start editable.
     */
    @Transient
    override var isEditable: Boolean = true
}
