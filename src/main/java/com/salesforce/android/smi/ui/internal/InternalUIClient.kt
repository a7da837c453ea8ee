/*
 * Implements UIClient. It holds the UIConfiguration it was created with, exposes customization
 * hooks and builds core and conversation clients from that configuration. openConversationActivity
 * starts the messaging activity and then applies the SDK's enter and exit animations, choosing the
 * API by platform level. Instances come only from the companion's create, which logs the
 * configuration first.
 */
package com.salesforce.android.smi.ui.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.defaultIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

import java.util.logging.Level
import java.util.logging.Logger

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * Implementation of [UIClient].
 *
 * @suppress
 */
internal class InternalUIClient private constructor(
    override val configuration: UIConfiguration
) : UIClient {

    /**
     * Starts null; when set, it maps a list of PreChatField to a new list.
     */
    override var preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)? = null

    override var viewComponents: ViewComponents = ViewComponents.Default
        private set

    var colorsOverride: SMIColorSchemes? = null
        private set

    val iconsOverride: SMIIcons = defaultIcons

    @Composable
    override fun MessagingInAppUI(onExit: () -> Unit) {
        // Delegates to the default implementation declared in UIClient.
        super.MessagingInAppUI(onExit)
    }

    override fun openConversationActivity(context: Context) {
        context.startActivity(createOpenConversationIntent(context))

        // Apply transition animations on behalf of the caller.
        if (context is Activity) {
            // From API 34 the open and close transitions are set separately, and both use the same
            // enter animation and static-fade exit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.smi_enter_anim,
                    R.anim.smi_exit_static_fade
                )
                context.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    R.anim.smi_enter_anim,
                    R.anim.smi_exit_static_fade
                )
            } else {
                // On older levels the pending transition applies to the start made just above,
                // which is why startActivity runs first.
                @Suppress("DEPRECATION") // Override deprecated starting in UPSIDE_DOWN_CAKE
                context.overridePendingTransition(R.anim.smi_enter_anim, R.anim.smi_exit_static_fade)
            }
        }
    }

    /**
     * Creates an [Intent] to open the [MessagingInappActivity].
     *
     * @param context The [Context] the [Intent] will use to start the [MessagingInappActivity].
     */
    fun createOpenConversationIntent(
        context: Context
    ): Intent = Intent(context, MessagingInappActivity::class.java)

    /**
     * Each call goes through CoreClient.factory with this client's configuration and the given
     * context.
     */
    override fun coreClient(context: Context): CoreClient {
        return CoreClient.factory.create(context, configuration)
    }

    override fun conversationClient(context: Context): ConversationClient {
        // Asks the core client for the conversation named by configuration.conversationId, so
        // every conversation client refers to the conversation fixed at creation.
        return coreClient(context).conversationClient(configuration.conversationId)
    }

    companion object {
        private val TAG: String = InternalUIClient::class.java.name
        private val logger = Logger.getLogger(TAG)

        /**
         * This is the only way to build an instance, because the constructor is private; it logs
         * the whole configuration at INFO level before returning a new client.
         */
        fun create(configuration: UIConfiguration): UIClient {
            logger.log(Level.INFO, "Creating new UIClient instance\n$configuration")
            return InternalUIClient(
                configuration = configuration
            )
        }
    }
}
