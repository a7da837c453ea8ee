package com.salesforce.android.smi.ui.internal.screens.form

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainer
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The form of the entry named by the back stack entry's "entryId", one section at a time; the last
 * section submits it through the shared view model. Leaving (back) closes the form; an entry that
 * is no longer in the feed closes it at once.
 */
@Composable
internal fun FormRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: FormRouteShared,
    onClose: () -> Unit = { globalState.navigate(ChatFeedDestination.PopBackStack) },
) {
    val entry = backStackEntry.arguments?.getString("entryId")?.let(sharedViewModel::getEntryById)
        ?: return LaunchedEffect(Unit) { onClose() }
    val model: FormMessageViewModel = viewModel(factory = viewModelFactory {
        initializer { FormMessageViewModel(entry, { sharedViewModel.submitForm(entry) }, onClose) }
    })
    val section by model.currentSection.collectAsStateWithLifecycle()
    val progress by model.progress.collectAsStateWithLifecycle()

    BackHandler(onBack = onClose)
    ScreenScaffold(
        title = model.formTitle,
        onBack = onClose,
        containerColor = MaterialTheme.branding.form.formBackground,
    ) { _ ->
        (section.second as? InputSection.SingleInputSection)?.let {
            FormMessageSectionContainer(progress = progress, moveSection = model::moveSection, section = it)
        }
    }
}
