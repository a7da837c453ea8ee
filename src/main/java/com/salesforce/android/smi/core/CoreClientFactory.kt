package com.salesforce.android.smi.core

import android.content.Context

/**
 * Creator for [CoreClient]
 */
public interface CoreClientFactory {

    /**
     * Create an SMI Core Client
     * @param context application context
     * @param configuration configuration of your deployment.
     */
    public fun create(
        context: Context,
        configuration: Configuration,
    ) : CoreClient
}
