/*
 * Stores PreChatErrorType by its enum name; valueOf throws IllegalArgumentException on read if a
 * stored name matches no constant.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

object PreChatErrorTypeConverter {
    @TypeConverter
    @JvmStatic
    fun statusToString(status: PreChatErrorType) = status.name

    @TypeConverter
    @JvmStatic
    fun stringToStatus(value: String) = PreChatErrorType.valueOf(value)
}
