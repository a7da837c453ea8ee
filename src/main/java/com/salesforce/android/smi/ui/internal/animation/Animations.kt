package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween

/**
 * Utility object for creating smooth enter and exit animations within the SMI UI.
 *
 * Provides a set of helper functions for common transitions including:
 *  - Horizontal slide in/out animations from the right.
 *  - Fade in and fade out animations with configurable durations.
 *
 * These animations ensure consistent transitions across Salesforce Messaging components.
 */
object Animations {
    /**
     * Creates an [EnterTransition] that slides the content in from the right edge of the screen.
     *
     * @param duration The duration of the animation in milliseconds.
     * @return An [EnterTransition] that animates the content from the right side.
     */
    fun enterFromRight(duration: Int) = slideInHorizontally(
        animationSpec = tween(durationMillis = duration),
        initialOffsetX = { it }
    )

    /**
     * Creates an [ExitTransition] that slides the content out to the right edge of the screen.
     *
     * @param duration The duration of the animation in milliseconds.
     * @return An [ExitTransition] that animates the content exiting to the right side.
     */
    fun exitToRight(duration: Int) = slideOutHorizontally(
        animationSpec = tween(durationMillis = duration),
        targetOffsetX = { it } // Full width as the target offset
    )

    /**
     * Creates a fade-in [EnterTransition] with a slight delay.
     *
     * This animation gradually shows the composable by increasing opacity over the specified duration.
     *
     * @param duration The total duration of the fade-in animation in milliseconds (default: 200ms).
     * @return An [EnterTransition] that fades the content in.
     */
    fun fadeIn(duration: Int = 200): EnterTransition {
        // The named animationSpec argument resolves to the Compose fadeIn, not this member, so the
        // call does not recurse. The delay is duration / 2 with integer division. For the default
        // of 200, the fade runs from 100 ms to 300 ms, and 201 also gives 100.
        return fadeIn(
            animationSpec = tween(durationMillis = duration, delayMillis = duration / 2) // Delayed by half the duration
        )
    }

    /**
     * Creates a fade-out [ExitTransition].
     *
     * This animation gradually hides the composable by decreasing opacity over the specified duration.
     *
     * @param duration The duration of the fade-out animation in milliseconds (default: 100ms).
     * @return An [ExitTransition] that fades the content out.
     */
    fun fadeOut(duration: Int = 100): ExitTransition {
        // There is no delay here, so the default 100 ms fade-out finishes exactly when the default
        // fade-in begins. This name also resolves to the Compose fadeOut.
        return fadeOut(
            animationSpec = tween(durationMillis = duration)
        )
    }
}
