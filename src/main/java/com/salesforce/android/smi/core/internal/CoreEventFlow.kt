package com.salesforce.android.smi.core.internal

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.core.internal.util.AbstractEventFlow

/**
 * [CoreEvent] flow used to denote the specific contents of [CoreEvent]
 */
internal class CoreEventFlow private constructor() : AbstractEventFlow<CoreEvent>() {

    /**
     * With the private constructor, this holder is the only way to get the instance, and Unit
     * means creation takes no argument.
     */
    companion object : SingletonHolder<Unit, CoreEventFlow>({ CoreEventFlow() })
}
