/*
 * Concrete pre-chat field for every type except ChoiceList, as MoshiProvider chooses; its
 * validation comes from PreChatField.
 */
package com.salesforce.android.smi.network.data.domain.prechat

data class InternalPreChatField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean = false,
    override val maxLength: Int = 0,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override val isHidden: Boolean = false,
) : PreChatField {
    /**
     * Transient, so it is not serialized and read fields start editable.
     */
    @Transient
    override var isEditable: Boolean = true
}
