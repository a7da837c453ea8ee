/*
 * The six input kinds a pre-chat field declares; validation branches on several.
 */
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatFieldType {
    Text,
    Email,
    Number,
    Phone,
    Checkbox,
    ChoiceList
}
