/*
 * Hands each Context and Configuration pair to a SingletonHolder, which builds clients with
 * InternalCoreClient.create, is given a callback that destroys a client, and compares arguments by
 * wrapping each configuration in CoreConfiguration and checking equality.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreClientFactory
import com.salesforce.android.smi.core.CoreConfiguration

internal object InternalCoreClientFactory : SingletonHolder<Pair<Context, Configuration>, CoreClient>(
    { (context, configuration) ->
        InternalCoreClient.create(
            context,
            configuration,
        )
    },
    {
        it.destroy()
    },
    areArgsDifferent = { oldArg, newArg ->
        val oldConfig = oldArg?.let {
            // A null oldArg gives a null oldConfig, which never equals the non-null newConfig, so
            // the arguments count as different.
            if (it.second != null) CoreConfiguration(
                configuration = it.second,
            ) else null
        }
        val newConfig: CoreConfiguration = CoreConfiguration(
            configuration = newArg.second,
        )
        oldConfig != newConfig
    },
), CoreClientFactory {

    private const val sdkVersion = "1.9.0"

    // Concurrent create calls lock on this object, so they run one at a time.
    @Synchronized
    override fun create(
        context: Context,
        configuration: Configuration,
    ): CoreClient {
        return getIdempotentInstance(context to configuration)
    }
}
