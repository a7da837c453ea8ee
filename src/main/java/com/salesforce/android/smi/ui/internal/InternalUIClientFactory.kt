/*
 * Keeps one UIClient in a SingletonHolder, built by InternalUIClient.create and exposed through
 * create, instance and destroy.
 */
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIClientFactory
import com.salesforce.android.smi.ui.UIConfiguration

/**
 * Implements [UIClientFactory]
 *
 * @suppress
 */
internal object InternalUIClientFactory : SingletonHolder<UIConfiguration, UIClient>({
    InternalUIClient.create(
        configuration = it
    )
}, areArgsDifferent = { old, new ->
    old != new
}), UIClientFactory {
    // Synchronized so concurrent create calls are serialized. The holder is told to treat two
    // configurations as different whenever they are not equal.
    @Synchronized
    override fun create(configuration: UIConfiguration): UIClient {
        return super.getIdempotentInstance(configuration)
    }

    override fun instance(): UIClient? {
        return super.getInstance()
    }

    override fun destroy() {
        super.destroyInstance()
    }
}
