package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ProgressIndicatorFormat

/**
 * What a participant (e.g. a bot) is busy with, shown while the user waits.
 */
data class ProgressIndicator(
    val progressMessage: ProgressIndicatorFormat.Text? = null,
)
