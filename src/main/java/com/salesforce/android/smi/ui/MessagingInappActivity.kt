package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * Hosts the chat screens: UIClient.openConversationActivity starts it. It shows the current
 * UIClient's MessagingInAppUI and closes when the UI exits; with no UIClient (the process was
 * restarted) there is nothing to show, so it closes at once.
 */
class MessagingInappActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uiClient = runCatching { UIClient.Factory.instance() }.getOrNull() ?: return finish()
        setContent {
            uiClient.MessagingInAppUI(onExit = { finish() })
        }
    }
}
