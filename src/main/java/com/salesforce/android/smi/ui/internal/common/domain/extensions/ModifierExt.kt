/*
 * Supplies Compose modifiers for ripple-free clicks and conditional styling, plus a detector for
 * multi-pointer transform gestures. The detector runs one loop per gesture. Each pointer event's
 * deltas are added to a fresh TransformGestureState, which sums zoom, rotation and pan until the
 * combined motion passes the touch slop. After that, each event's deltas go straight to onGesture
 * and moved changes are consumed. Within each event the slop check runs before dispatch, because
 * dispatch happens only once pastTouchSlop is set.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Does not create animation for clickable [subtleClickable]
 */
internal fun Modifier.subtleClickable(onClick: () -> Unit) = composed {
    // remember keeps one interaction source across recompositions, and the null indication means a
    // press draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}

/**
 * [Modifier] for composable to be visible on [condition]
 * @param condition apply [visible] if true
 * @param visible the lambda of modifiers to be applied if [condition] is true
 */
internal fun Modifier.visible(
    condition: Boolean,
    visible: Modifier.() -> Modifier
) = visible({ condition }, visible)

/**
 * [Modifier] for composable to be visible on [condition]
 * @param condition apply [visible] if invoke is true
 * @param visible the lambda of modifiers to be applied if [condition] is true
 */
internal fun Modifier.visible(
    condition: () -> Boolean,
    visible: Modifier.() -> Modifier
) =
    then(
        if (condition()) {
            // The lambda is applied to a fresh Modifier and chained with then, so its modifiers
            // come after the receiver's.
            visible(Modifier)
        } else {
            // When the condition is false the element stays in the layout, constrained to the
            // SMIDimens.Stroke.dp1 height.
            Modifier.height(SMIDimens.Stroke.dp1)
        }
    )

/**
 * Detect multiple pointer transform gestures
 */
internal suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    panZoomLock: Boolean = false,
    predicate: (PointerEvent) -> Boolean = { true },
    shouldConsume: Boolean = true,
    onGesture: (centroid: Offset, panChange: Offset, zoomChange: Float, rotationChange: Float) -> Unit
) {
    awaitEachGesture {
        // A new state is built per gesture, so summed zoom, rotation and slop status reset each
        // time a gesture starts.
        val gestureState = TransformGestureState(viewConfiguration.touchSlop, shouldConsume, panZoomLock)

        // With requireUnconsumed = false, a down already consumed by a child still starts the
        // gesture.
        awaitFirstDown(requireUnconsumed = false)
        var event = awaitPointerEvent()

        while (true) {
            // The gesture ends once any change was consumed elsewhere or the predicate rejects the event
            val canceled = event.changes.any { it.isConsumed } || !predicate(event)
            if (!canceled) {
                val diffState = TransformDiffState(event)
                gestureState.pastTouchSlop(event, diffState)

                gestureState.pastStop(event, diffState, onGesture)
            }

            // The loop ends on cancellation or once no pointer is still pressed.
            if (canceled || !event.changes.any { it.pressed }) {
                break
            }

            event = awaitPointerEvent()
        }
    }
}

private fun TransformGestureState.pastTouchSlop(
    event: PointerEvent,
    diffState: TransformDiffState
) {
    // Deltas are summed only until the slop is passed; after that, pastStop reports each event's
    // own deltas.
    if (!pastTouchSlop) {
        zoom *= diffState.zoomChange
        rotation += diffState.rotationChange
        pan += diffState.panChange

        motionGreaterThanSlop(event, this)
    }
}

private fun motionGreaterThanSlop(
    event: PointerEvent,
    state: TransformGestureState
) {
    val centroidSize = event.calculateCentroidSize(useCurrent = false)
    // This turns scale into pixels: a summed zoom of 1.1 with a centroid size of 100 gives 10.
    // Rotation is treated as arc length, so 90 degrees at size 100 gives about 157.
    val zoomMotion = Math.abs(1 - state.zoom) * centroidSize
    val rotationMotion =
        Math.abs(state.rotation * kotlin.math.PI.toFloat() * centroidSize / 180f)
    val panMotion = state.pan.getDistance()

    if (zoomMotion > state.touchSlop ||
        rotationMotion > state.touchSlop ||
        panMotion > state.touchSlop
    ) {
        state.pastTouchSlop = true
        // Rotation is locked out only if panZoomLock was requested and rotation stayed under the
        // slop when the slop was crossed; later rotation is then reported as 0.
        state.lockedToPanZoom = state.panZoomLock && rotationMotion < state.touchSlop
    }
}

@Suppress("SimplifyBooleanWithConstants")
private fun TransformGestureState.pastStop(
    event: PointerEvent,
    diffState: TransformDiffState,
    onGesture: (centroid: Offset, panChange: Offset, zoomChange: Float, rotationChange: Float) -> Unit
) {
    if (pastTouchSlop) {
        val centroid = event.calculateCentroid(useCurrent = false)
        val effectiveRotation = if (lockedToPanZoom) 0f else diffState.rotationChange
        // onGesture is skipped when nothing changed, so an event with no pan, zoom or effective
        // rotation triggers no callback.
        if (effectiveRotation != 0f ||
            diffState.zoomChange != 1f ||
            diffState.panChange != Offset.Zero
        ) {
            onGesture(centroid, diffState.panChange, diffState.zoomChange, effectiveRotation)
        }
        // Once past the slop, the event is consumed whether or not onGesture ran.
        consumeEvent(event)
    }
}

private fun TransformGestureState.consumeEvent(event: PointerEvent) {
    if (shouldConsume) {
        event.changes.forEach {
            // Only changes that moved are consumed, which leaves press and release state for other
            // handlers.
            if (it.positionChanged()) {
                it.consume()
            }
        }
    }
}
