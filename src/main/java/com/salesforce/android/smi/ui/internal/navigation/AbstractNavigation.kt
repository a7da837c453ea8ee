/*
 * Base for chat-feed navigation over a NavController. navigate passes each destination to a
 * Throttle built with Throttle.debounce, which is launched on the given coroutine scope. The
 * throttled action runs navigateSync, which skips the request when the destination path equals the
 * current route. Otherwise navigateSync stores the current route as previousRoute and then calls
 * the subclass's navigateHandler.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.Throttle
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope

internal abstract class AbstractNavigation(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    debounceDelay: Long
) {

    private var previousRoute: String? = null
    private val tag = this.javaClass.name
    protected val logger = Logger.getLogger(tag)

    init {
        // The listener logs previousRoute, which navigateSync sets just before navigateHandler
        // runs.
        navController.addOnDestinationChangedListener { _, _, _ ->
            logger.log(Level.INFO, "Navigated to: $currentRoute from: $previousRoute")
        }
    }
    private val navigateDebounced: Throttle = Throttle.debounce(debounceDelay) { destination: ChatFeedDestination ->
        navigateSync(destination)
        // The action always reports success once navigateSync returns.
        Result.Success(Unit)
    }

    /**
     * Takes the delay as an Int and widens it to Long for the primary constructor.
     */
    constructor(
        navController: NavController,
        coroutineScope: CoroutineScope,
        debounceDelay: Int
    ) : this(navController, coroutineScope, debounceDelay.toLong())

    open fun navigate(destination: ChatFeedDestination) {
        navigateDebounced.launch(coroutineScope, destination)
    }

    protected abstract fun navigateHandler(destination: ChatFeedDestination)

    private fun navigateSync(destination: ChatFeedDestination) {
        if (destination.toDestinationPath == currentRoute) {
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            return
        }

        logger.log(Level.INFO, "Navigating to: ${destination.toDestinationPath} from: $currentRoute")

        previousRoute = currentRoute

        navigateHandler(destination)
    }

    val currentRoute: String?
        get() = navController.currentDestination?.route
}
