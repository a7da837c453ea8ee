package com.salesforce.android.smi.ui.internal.screens.prechat

/** How the pre-chat form is shown; the names match ChatFeedDestination.PreChat.PreChatMode. */
enum class PreChatViewMode {
    ConversationStart,
    SessionStart,
    SubmissionReceipt
}
