package com.salesforce.android.smi.database.room.model.prechat

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.util.UUID

/**
 * A pre-chat field of one conversation; choiceListId is set only for choice-list fields.
 */
@Entity(primaryKeys = ["name", "conversationId"])
data class DatabasePreChatField(
    val name: String,
    val order: Int,
    @Embedded val labels: PreChatLabels,
    val type: PreChatFieldType,
    val required: Boolean,
    val maxLength: Int,
    val userInput: String,
    val errorType: PreChatErrorType,
    @ColumnInfo(defaultValue = "false") val isHidden: Boolean,
    val conversationId: UUID,
    val choiceListId: String?,
)
