/*
 * Keeps one shared instance of each composable lambda used by the search panel, all built once
 * when this singleton object is first initialized. Each field wraps a content class's INSTANCE
 * with composableLambdaInstance, giving it a fixed integer key and false as the tracking flag. Any
 * code reading a field gets that same object back each time.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the shared composable lambda instances used by the search panel.
 */
object `ComposableSingletons$SearchPanelKt` {
    /**
     * Takes a Composer and an Int of change flags. The integer key passed in identifies this
     * lambda to the Compose runtime.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-88716935, false, `ComposableSingletons$SearchPanelKt$1`.INSTANCE)

    internal val lambda_2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(857129484, false, `ComposableSingletons$SearchPanelKt$3`.INSTANCE)

    internal val lambda_3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1148361395, false, `ComposableSingletons$SearchPanelKt$4`.INSTANCE)

    /**
     * Unlike the other fields, this one takes an extra leading argument of any type before the
     * Composer and Int.
     */
    internal val lambda_4: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-264904740, false, `ComposableSingletons$SearchPanelKt$5`.INSTANCE)

    internal val lambda_5: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-346284323, false, `ComposableSingletons$SearchPanelKt$6`.INSTANCE)

    /**
     * Private, so only code inside this object can read it.
     */
    private val lambda_6: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1172693702, false, `ComposableSingletons$SearchPanelKt$7`.INSTANCE)

    private val lambda_7: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1975760653, false, `ComposableSingletons$SearchPanelKt$8`.INSTANCE)

    private val lambda_8: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-256393521, false, `ComposableSingletons$SearchPanelKt$9`.INSTANCE)

    internal val lambda_9: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1461595850, false, `ComposableSingletons$SearchPanelKt$10`.INSTANCE)

    /**
     * Wraps the content class with suffix 2. Declaration order, not the suffix, sets the order in
     * which these instances are built during object initialization.
     */
    private val lambda_10: Function2<Composer, Int, Any?> =
        composableLambdaInstance(246923521, false, `ComposableSingletons$SearchPanelKt$2`.INSTANCE)
}
