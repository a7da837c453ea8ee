package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * An option of a choices message, client menu, carousel item or form input, under parentId;
 * sortId keeps the original order.
 */
@Entity(primaryKeys = ["optionId", "parentId"])
data class DatabaseOptionItem(
    val optionId: String,
    val title: String?,
    val type: MessageFormat.FormatType,
    val sortId: Int,
    @ColumnInfo(defaultValue = "NULL") val optionValue: String? = null,
    val parentId: String,
)
