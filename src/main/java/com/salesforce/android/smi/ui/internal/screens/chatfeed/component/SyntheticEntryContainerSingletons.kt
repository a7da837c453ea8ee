/*
 * Builds three composable lambdas when the object is first accessed, each composing a chat feed
 * entry: a PreChatBubbleEntry, or a SyntheticEntryContainer for a date break or a pre-chat
 * receipt.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry
import java.util.Date

object SyntheticEntryContainerSingletons {
    internal val preChatBubbleEntry: (Composer, Int) -> Any? = composableLambdaInstance(
        key = 1868151500,
        tracked = false,
    ) @Composable {
        PreChatBubbleEntry()
    }

    private val dateBreakContainer: (Composer, Int) -> Any? = composableLambdaInstance(
        key = 1329227285,
        tracked = false,
    ) @Composable {
        // Date().time is read on each composition, so the model holds the current time in
        // milliseconds; the trailing lambda is empty.
        SyntheticEntryContainer(ChatFeedEntry.DateBreakModel(Date().time)) {}
    }

    private val preChatReceiptContainer: (Composer, Int) -> Any? = composableLambdaInstance(
        key = -2096084117,
        tracked = false,
    ) @Composable {
        SyntheticEntryContainer(ChatFeedEntry.PreChatReceiptModel(Date().time)) {}
    }
}
