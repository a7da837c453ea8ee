/*
 * Shows a full-screen, swipeable viewer for a list of file attachments, opened from a navigation
 * back-stack entry. The route builds an AttachmentViewerViewModel from an optional start
 * attachment id and the shared view model's attachments, collects the initial index and attachment
 * list, and passes them to the screen once the list is non-empty. The screen puts a horizontal
 * pager inside an ImmersibleScreen, and tapping content toggles immersive mode, which hides the
 * bottom action bar. Each page shows a PDF, an image or a file icon, and zooming a PDF or image
 * away from 1 stops swiping until the zoom is back at 1.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreen
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBar
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewport
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Entry point for the navigation destination. The defaults read the start id from the
 * "attachmentId" argument, send close to the chat feed and build the view model through a custom
 * factory, so callers and tests can override each of them.
 */
@Composable
internal fun AttachmentViewerRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: AttachmentViewerRouteShared,
    onNavigate: (ChatFeedDestination) -> Unit = globalState::navigate,
    onClose: () -> Unit = { globalState.navigate(ChatFeedDestination.ChatFeed(null)) },
    startAttachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    model: AttachmentViewerViewModel =
        viewModel(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns an AttachmentViewerViewModel,
                // so the cast is only sound while this factory is used for that type.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return AttachmentViewerViewModel(startAttachmentId, sharedViewModel.attachments) as T
                }
            }
        )
) {
    // Both values come from lifecycle-aware collection, so the screen recomposes when the view
    // model emits a new index or list.
    val initialIndex by model.getInitialIndex().collectAsStateWithLifecycle()
    val attachments by model.getAttachmentsList().collectAsStateWithLifecycle()

    // While the list is empty nothing is drawn. This keeps the pager from being created with zero
    // pages or an index that points to no page.
    attachments.takeIf { it.isNotEmpty() }?.let { attachmentList ->
        AttachmentViewerScreen(initialIndex, attachmentList, onClose, onNavigate)
    }
}

@Composable
internal fun AttachmentViewerScreen(
    initialIndex: Int,
    attachmentList: List<FileAsset>,
    onClose: () -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit
) {
    // Reads initialIndex only on the first composition. The page count lambda follows the current
    // list size.
    val pagerState = rememberPagerState(initialIndex) { attachmentList.size }
    val paneTitleText = stringResource(R.string.smi_image_preview_accessibility)

    ImmersibleScreen(
        Modifier.semantics {
            paneTitle = paneTitleText
        },
        title = R.string.smi_chat_feed_title,
        onClose = onClose,
        {
            // Read once here from the ImmersibleScreen scope so the action bar check below uses
            // one consistent value for this composition.
            val inImmersiveMode = isInImmersiveMode
            Column(
                modifier = Modifier
                    .pointerInput(Unit) {
                        // Any vertical drag, in either direction and of any length, closes the
                        // viewer at once.
                        detectVerticalDragGestures { _, _ ->
                            onClose()
                        }
                    }
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Taps on page content toggle immersive mode through the ImmersibleScreen scope.
                AttachmentPager(pagerState, attachmentList, { toggleMode() })
                // getOrNull hands null to the action bar when currentPage is past the end of a
                // list that has shrunk.
                if (!inImmersiveMode) {
                    AttachmentBottomActionBar(
                        attachmentList.getOrNull(pagerState.currentPage),
                        onNavigate,
                        showSnackBar
                    )
                }
            }
        }
    )
}

@Composable
private fun ColumnScope.AttachmentPager(state: PagerState, attachmentList: List<FileAsset>, onClick: () -> Unit) {
    // Paging is only enabled while the current attachment is not zoomed in
    var enablePager by remember { mutableStateOf(true) }
    // reverseLayout puts page 0 at the end of the row, which reverses the swipe direction needed
    // to move to the next index.
    HorizontalPager(
        state = state,
        modifier = Modifier.fillMaxWidth().weight(1f),
        userScrollEnabled = enablePager,
        reverseLayout = true
    ) { page ->
        val currentAsset = attachmentList[page]
        // A page whose asset has no file stays blank.
        currentAsset.file?.let {
            // A zoom of exactly 1f turns swiping back on, and any other value, such as 2f, turns
            // it off so pan gestures are not taken by the pager. Image descriptions use the page
            // index, while the other cases use the asset id.
            when (currentAsset) {
                is FileAsset.PdfAsset -> PdfPager(
                    file = it,
                    onZoomChanged = { zoom -> enablePager = zoom == 1f },
                    onClick = onClick,
                    contentDescription = "${currentAsset.mimeType} ${currentAsset.id}"
                )
                is FileAsset.ImageAsset ->
                    AttachmentViewport(
                        file = it,
                        onZoomChanged = { zoom -> enablePager = zoom == 1f },
                        onClick = onClick,
                        contentDescription = "${currentAsset.mimeType} $page"
                    )
                else -> FileIcon(
                    Modifier.fillMaxSize().padding(SMIDimens.Padding.dp64),
                    mimeType = currentAsset.mimeType,
                    contentDescription = "${currentAsset.mimeType} ${currentAsset.id}"
                )
            }
        }
    }
}
