/*
 * Maps the MessageFormat.FormatType family to one string column and back. Writing stores each enum
 * constant's name, except form responses, which store scopedName. Reading tries each enum family
 * in a fixed order and throws when none of them accepts the string.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

object FormatTypeConverter {

    @TypeConverter
    @JvmStatic
    fun typeToString(type: MessageFormat.FormatType): String {
        // The when has no else branch, so a new FormatType subtype stops this from compiling until
        // it gets a case here.
        return when(type) {
            is ChoicesFormat.ChoicesFormatType -> type.name
            is ChoicesResponseFormat.ChoicesResponseFormatType -> type.name
            is StaticContentFormat.StaticContentFormatType -> type.name
            is FormFormat.FormFormatType -> type.name
            is FormResponseFormat.FormResponseFormatType -> type.scopedName
        }
    }

    /**
     * Throws a plain Exception on an unknown string, so one row with an unrecognized format fails
     * the whole query instead of yielding null.
     */
    @TypeConverter
    @JvmStatic
    fun stringToType(value: String): MessageFormat.FormatType {
        // The first family that accepts the string wins, so if two enums shared a constant name,
        // that value would always read back as the earlier family, starting with
        // StaticContentFormatType.
        return StaticContentFormat.StaticContentFormatType.enumValueOfOrNull(value)
            ?: ChoicesFormat.ChoicesFormatType.enumValueOfOrNull(value)
            ?: ChoicesResponseFormat.ChoicesResponseFormatType.enumValueOfOrNull(value)
            ?: FormFormat.FormFormatType.enumValueOfOrNull(value)
            ?: FormResponseFormat.FormResponseFormatType.enumValueOfOrNull(value)
            ?: throw Exception("Unsupported format type string: $value")
    }
}
