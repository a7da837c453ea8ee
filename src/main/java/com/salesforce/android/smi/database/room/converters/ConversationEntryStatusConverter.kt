/*
 * Lets Room store a ConversationEntryStatus as its integer value and rebuild it on read through
 * ConversationEntryStatus.fromValue.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

object ConversationEntryStatusConverter {
    @TypeConverter
    @JvmStatic
    fun statusToInt(status: ConversationEntryStatus) = status.value

    @TypeConverter
    @JvmStatic
    fun intToStatus(value: Int) = ConversationEntryStatus.fromValue(value)
}
