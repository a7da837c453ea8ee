/*
 * Shows the conversation options screen. The view model is built from the shared view model's
 * conversation, paged items and reply sender, plus the back and navigate callbacks. Its four state
 * flows feed SearchPanel, which takes the menu and transcript buttons as its content. Picking a
 * menu item or a search result goes back to the view model.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel

/**
 * The conversation options: searching the conversation's entries (a result opens the feed on it),
 * and, while the search is closed, the participants' menu options (choosing one sends it) and the
 * transcript, where the configuration allows its download.
 */
@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    sharedViewModel: ConversationOptionsRouteShared,
    onBack: () -> Unit = { globalState.navigate(ChatFeedDestination.PopBackStack) },
    model: ConversationOptionsViewModel = viewModel(factory = viewModelFactory {
        // The initializer runs only when no view model exists yet for this owner. Later
        // compositions reuse that instance along with the callbacks captured the first time.
        initializer {
            ConversationOptionsViewModel(sharedViewModel.conversation, sharedViewModel.pagedItems, sharedViewModel::sendReply, onBack, globalState::navigate)
        }
    }),
) {
    // Each flow is collected only while the lifecycle is at least STARTED.
    val recentQueries by model.recentQueries.collectAsStateWithLifecycle()
    val query by model.query.collectAsStateWithLifecycle()
    val searchResults by model.searchResults.collectAsStateWithLifecycle()
    val menuItems by model.menuItems.collectAsStateWithLifecycle()

    ScreenScaffold(title = R.string.smi_chat_feed_options_a11y_label, onBack = onBack) { _ ->
        SearchPanel(
            recentQueries = recentQueries,
            searchQuery = query,
            searchResults = searchResults,
            onQueryChanged = model::submitQuery,
            onRemoveRecentQuery = model::removeRecentQuery,
            onSelectSearchResult = model::selectSearchResult,
        ) {
            Column {
                menuItems.forEach { item ->
                    TextButton(onClick = { model.selectMenuItem(item) }) { Text(item.menuTitle) }
                }
                // The transcript button appears only when the UI configuration allows transcript
                // download.
                if (globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload) {
                    // A new TranscriptViewer destination is created on each tap.
                    TextButton(onClick = { globalState.navigate(ChatFeedDestination.OptionsDestination.TranscriptViewer()) }) {
                        Text(stringResource(R.string.smi_transcript_title))
                    }
                }
            }
        }
    }
}

/**
 * Label for a menu button. A SelectionsOptionItem without a title yields an empty label.
 */
private val OptionItem.menuTitle: String
    get() = when (this) {
        is OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem -> title
        is OptionItem.TypedOptionItem.TitleOptionItem -> titleItem.title
        is OptionItem.SelectionsOptionItem -> title.orEmpty()
    }
