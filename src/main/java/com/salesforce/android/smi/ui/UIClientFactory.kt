/*
 * Creates a UIClient, returns the current one or null, or destroys it.
 */
package com.salesforce.android.smi.ui

public interface UIClientFactory {
    public fun instance(): UIClient?
    public fun create(config: UIConfiguration): UIClient
    public fun destroy()
}
