package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * A pre-chat field whose value is one of [choiceList].
 */
interface ChoiceListField : PreChatField {
    val choiceListId: String
    val choiceList: ChoiceList
}
