/*
 * Sets up the root composable of the in-app messaging UI. It builds or takes a global state,
 * applies that state's color and icon overrides, routes link opening through an internal handler,
 * supplies the view components and hands control to the navigation host. Each layer is a provider
 * wrapping the next, so everything inside NavigationHost sees all of them.
 */
package com.salesforce.android.smi.ui.internal

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler

import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.internal.common.component.ViewComponentsCompositionProvider
import com.salesforce.android.smi.ui.internal.navigation.InternalUriHandler
import com.salesforce.android.smi.ui.internal.navigation.NavigationHost
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun InternalMessagingInAppUI(
    uiClient: UIClient,
    onExit: () -> Unit,
    globalState: SMIGlobalState = SMIGlobalState.Factory.rememberGlobalState(
        LocalContext.current,
        uiClient,
        onExit
    )
) {
    SMITheme(globalState.colorsOverride, globalState.iconsOverride) {
        val context = LocalContext.current
        // This is read before the provider below replaces LocalUriHandler, so the internal handler
        // receives the outer handler rather than itself.
        val androidUriHandler = LocalUriHandler.current
        val urlDisplayMode = globalState.uiConfiguration.urlDisplayMode
        // Opens a URI using the current context; recreated only when the context changes.
        val openUri: (String) -> Unit = remember(context) {
            { uri -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
        }
        CompositionLocalProvider(
            LocalUriHandler provides InternalUriHandler(urlDisplayMode, androidUriHandler, openUri)
        ) {

            ViewComponentsCompositionProvider(globalState.viewComponents) {
                NavigationHost(globalState)
            }
        }
    }
}
