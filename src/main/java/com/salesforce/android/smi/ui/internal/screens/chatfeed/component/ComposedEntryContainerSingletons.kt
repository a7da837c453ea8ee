/*
 * Holds five composable lambdas, each created once with composableLambdaInstance under its own key
 * and with tracking off; every body is empty, so invoking one emits nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposedEntryContainerSingletons {
    /**
     * The only internal one, so code elsewhere in the module can pass it wherever a (Composer,
     * Int) composable slot is expected.
     */
    internal val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(
        key = 126849417,
        tracked = false,
    ) { _: Composer, _: Int ->
    }

    private val lambda_2: (Composer, Int) -> Any? = composableLambdaInstance(
        key = 700463610,
        tracked = false,
    ) { _: Composer, _: Int ->
    }

    private val lambda_3: (Composer, Int) -> Any? = composableLambdaInstance(
        key = 2020639980,
        tracked = false,
    ) { _: Composer, _: Int ->
    }

    private val lambda_4: (Composer, Int) -> Any? = composableLambdaInstance(
        key = 89518935,
        tracked = false,
    ) { _: Composer, _: Int ->
    }

    private val lambda_5: (Composer, Int) -> Any? = composableLambdaInstance(
        key = -780797713,
        tracked = false,
    ) { _: Composer, _: Int ->
    }
}
