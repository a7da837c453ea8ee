/*
 * Builds a Material 3 search panel over conversation entries: a SearchBar whose expanded state
 * lives here, starting from searchActive, and whose body switches between recent queries, an
 * empty-state placeholder and matching entries. The caller owns the query text, the recent-query
 * list and the results; this code only reports edits, removals and selections through the
 * callbacks, so the caller must pass the updated searchQuery back in for the field to change. One
 * FocusRequester is shared by the input field and the recent-query rows, so picking a recent query
 * puts focus back in the field. While collapsed, the caller's inactiveSearchContent is drawn below
 * the bar.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Entry point of the panel. Collapsing and expanding are handled internally through
 * onActiveChange, while every query change goes out through onQueryChanged, including the clear
 * button and taps on recent queries.
 */
@Composable
@Suppress("LongParameterList")
fun SearchPanel(
    modifier: Modifier = Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
    searchActive: Boolean = false,
    inactiveSearchContent: @Composable () -> Unit,
) {
    // The remember has no key, so searchActive only sets the first value; if the caller later
    // passes a different searchActive, the panel keeps its own expanded state.
    var expanded by remember { mutableStateOf(searchActive) }

    val searchBarBackgroundColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground
    // Both branding colors are copied with alpha 1.0f, so the field text and placeholder are fully
    // opaque even if the branding color is translucent.
    val searchBarLabelText = MaterialTheme.branding.options.messageSearchInputBar.copy(alpha = 1.0f)
    val searchBarSupportingText = MaterialTheme.branding.common.inputPlaceholder.copy(alpha = 1.0f)
    // Shared between SearchInputField, which attaches it, and RecentQueries, which calls
    // requestFocus on it; requesting focus before the field is composed would have no target.
    val focusRequester = remember { FocusRequester() }
    // The remembered lambda is a single stable instance handed to both the input field and the
    // SearchBar, so either can collapse or expand the panel by writing expanded.
    val onActiveChange = remember<(Boolean) -> Unit> {
        { expanded = it }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.Start,
    ) {
        // Text, cursor and both icon slots share the label color in focused and unfocused states;
        // only the placeholder uses the supporting color.
        val inputFieldColors = SearchBarDefaults.inputFieldColors(
            focusedTextColor = searchBarLabelText,
            unfocusedTextColor = searchBarLabelText,
            cursorColor = searchBarLabelText,
            focusedLeadingIconColor = searchBarLabelText,
            unfocusedLeadingIconColor = searchBarLabelText,
            focusedTrailingIconColor = searchBarLabelText,
            unfocusedTrailingIconColor = searchBarLabelText,
            focusedPlaceholderColor = searchBarSupportingText,
            unfocusedPlaceholderColor = searchBarSupportingText,
        )
        // The horizontal padding of 12 is dropped to zero while expanded, so the open bar spans
        // the full width; the trailing lambda is the body shown under the field when expanded.
        SearchBar(
            inputField = {
                SearchInputField(
                    searchQuery = searchQuery,
                    onQueryChanged = onQueryChanged,
                    expanded = expanded,
                    onExpandedChange = onActiveChange,
                    colors = inputFieldColors,
                    requester = focusRequester,
                )
            },
            expanded = expanded,
            onExpandedChange = onActiveChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = if (!expanded) SMIDimens.Padding.dp12 else SMIDimens.zero),
            colors = SearchBarDefaults.colors(
                containerColor = searchBarBackgroundColor,
            ),
        ) {
            SearchContent(
                searchQuery = searchQuery,
                recentQueries = recentQueries,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                searchResults = searchResults,
                onSelectSearchResult = onSelectSearchResult,
                requester = focusRequester,
            )
        }

        // Caller content is composed only while collapsed; once the bar expands it is removed from
        // composition, not just hidden.
        if (!expanded) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.branding.options.participantClientMenuBackground)
                    .padding(
                        horizontal = SMIDimens.Padding.dp12,
                    ),
            ) {
                inactiveSearchContent()
            }
        }
    }
}

@Composable
private fun ColumnScope.SearchContent(
    searchQuery: String,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    searchResults: List<ConversationEntryModel>,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
    requester: FocusRequester,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.branding.options.participantClientMenuBackground),
    ) {
        // Branch order matters: a blank query wins even if searchResults still holds entries from
        // an earlier query. For example, searchQuery "   " counts as blank and shows recent
        // searches, while "abc" with an empty list shows the no-matches placeholder.
        when {
            // Show recent queries, or a placeholder if there are none, when no search query has been entered
            searchQuery.isBlank() -> {
                if (recentQueries.isEmpty()) {
                    // With no query and no history the panel shows a placeholder instead of an
                    // empty list.
                    NoResultsPlaceholder(R.string.smi_nothing_entered_in_search, R.string.smi_no_recent_searches)
                } else {
                    RecentQueries(recentQueries, onQueryChanged, onRemoveRecentQuery, requester)
                }
            }

            // Show a placeholder if the search query has no results
            searchResults.isEmpty() -> {
                NoResultsPlaceholder(R.string.smi_no_search_results, R.string.smi_no_matching_results)
            }

            else -> {
                SearchResults(searchResults, onSelectSearchResult)
            }
        }
    }
}

@Composable
private fun RecentQueries(
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    requester: FocusRequester,
) {
    val itemColor = MaterialTheme.branding.chatFeed.receivedBubbleText
    // A header item comes first, then one row per recent query, each with a select button and a
    // delete button.
    LazyColumn(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
    ) {
        item {
            Text(stringResource(R.string.smi_recent_searches), style = MaterialTheme.typography.titleSmall)
        }
        // Rows are built by position without keys, so the index passed to the remove callback is
        // the row's current position in recentQueries.
        items(recentQueries.size) { index ->
            val recentQuery = recentQueries[index]
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                val colors = ButtonDefaults.textButtonColors(contentColor = itemColor)
                // Keyed on recentQuery and the callbacks, so when the list shifts the lambda is
                // rebuilt and never sends a stale query string.
                val onSelectRecentQuery = remember<() -> Unit>(onQueryChanged, recentQuery, requester) {
                    {
                        // The selected query replaces the search text first, then focus returns to
                        // the input field so the user can keep typing.
                        onQueryChanged(recentQuery)
                        // Move focus back to the search input field
                        requester.requestFocus()
                    }
                }
                TextButton(
                    onClick = onSelectRecentQuery,
                    modifier = Modifier.weight(1f),
                    colors = colors,
                ) {
                    // weight(1f) inside the button's content row makes the text fill the button
                    // and stay start-aligned, so long and short queries line up.
                    Text(
                        recentQuery,
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The callback gets a position, not the text: tapping delete on the third row
                // calls onRemoveRecentQuery(2), so the caller must remove by index from the same
                // list it passed in.
                val onRemove = remember(onRemoveRecentQuery, index) {
                    { onRemoveRecentQuery(index) }
                }
                IconButton(
                    onClick = onRemove,
                ) {
                    Icon(
                        painter = MaterialTheme.icons.delete,
                        contentDescription = stringResource(R.string.smi_message_search_clear_search_text_accessibility),
                        tint = itemColor.tintable(MaterialTheme.icons.delete),
                    )
                }
            }
        }
    }
}

@Composable
private fun SearchResults(
    searchResults: List<ConversationEntryModel>,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
) {
    val placeholderText = stringResource(R.string.smi_search_placeholder_text)
    // The semantics make the list one traversal group and an assertive live region labelled with
    // the placeholder text, so accessibility services announce changes to it right away;
    // mergeDescendants false keeps each result separately focusable.
    LazyColumn(
        modifier = Modifier
            .padding(SMIDimens.Padding.dp12)
            .semantics(
                mergeDescendants = false,
                properties = {
                    isTraversalGroup = true
                    liveRegion = LiveRegionMode.Assertive
                    contentDescription = placeholderText
                },
            ),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp16),
    ) {
        // Items are not keyed, so Compose matches result rows by position when the list changes.
        items(searchResults) { searchResult ->
            SearchResultItem(searchResult, onSelectSearchResult)
        }
    }
}

/**
 * Draws one clickable result row with avatar, message text and footer. If model.rawText is null
 * nothing is composed at all, so entries without raw text take up no row in the list.
 */
@Composable
internal fun SearchResultItem(
    model: ConversationEntryModel,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
) {
    @Suppress("TopLevelTextLiterals")
    model.rawText?.let {
        // No keys are needed because the block only sets the constant button role.
        val onRoleDefinition = remember<SemanticsPropertyReceiver.() -> Unit> {
            {
                role = Role.Button
            }
        }
        // Keyed on the model so each row reports its own entry even after the list is reordered.
        val onSelectResult = remember(onSelectSearchResult, model) {
            {
                onSelectSearchResult(model)
            }
        }
        // The button role plus clickable make the whole row a single tappable target for touch and
        // accessibility.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(
                    properties = onRoleDefinition,
                )
                .clickable(onClick = onSelectResult),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The avatar is chosen from the entry's display name and the sender's role type.
            ParticipantAvatar(model.displayName, model.sender.roleType)
            Column(
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    it,
                    modifier = Modifier.padding(vertical = SMIDimens.Padding.dp2),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The footer repeats the display name and adds the entry timestamp under the
                // message text.
                InboundFooter(model.displayName, model.timestamp)
            }
        }
    }
}

/**
 * title and description are string resource ids, resolved with stringResource at composition.
 */
@Composable
private fun NoResultsPlaceholder(
    title: Int,
    description: Int,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SMIDimens.Padding.dp64, vertical = SMIDimens.Padding.dp16),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val textColor = MaterialTheme.branding.chatFeed.receivedBubbleText
            // The icon is decorative; a null content description keeps screen readers on the two
            // text lines.
            Icon(
                painter = MaterialTheme.icons.noSearch,
                contentDescription = null,
                tint = textColor.tintable(MaterialTheme.icons.noSearch),
            )
            Text(
                stringResource(title),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                stringResource(description),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Wraps SearchBarDefaults.InputField with the panel's colors, focus handling and a clear button.
 */
@Composable
private fun SearchInputField(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    colors: TextFieldColors,
    requester: FocusRequester,
) {
    // The clear button exists only while expanded. It does not touch the text itself; it passes
    // String.EMPTY_STRING to onQueryChanged and leaves the update to the caller.
    val trailingIcon = if (expanded) {
        @Composable {
            val onQueryChangedOverride = remember(onQueryChanged) {
                { onQueryChanged(String.EMPTY_STRING) }
            }
            IconButton(
                onClick = onQueryChangedOverride,
            ) {
                Icon(MaterialTheme.icons.cancel, contentDescription = stringResource(R.string.smi_message_search_clear_search_text_accessibility))
            }
        }
    } else {
        null
    }
    // The keyboard search action is a no-op, because the caller drives results from each
    // onQueryChanged call, not from a submit step.
    val onSearchOverride = remember<(String) -> Unit> {
        { }
    }
    // focusRequester is placed before focusable so the requester targets this field; the field
    // also reports expand and collapse through onExpandedChange, which shares the same state as
    // the SearchBar.
    SearchBarDefaults.InputField(
        query = searchQuery,
        onQueryChange = onQueryChanged,
        onSearch = onSearchOverride,
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = Modifier
            .focusRequester(requester)
            .focusable(),
        enabled = true,
        placeholder = { Text(stringResource(R.string.smi_search_placeholder_text)) },
        leadingIcon = { Icon(MaterialTheme.icons.search, contentDescription = null) },
        trailingIcon = trailingIcon,
        colors = colors,
    )
}
