package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.geometry.Offset

/**
 * Wrapper class that allows tracking of gesture pivot, pan and zoom lock for transform functions
 *
 * @property touchSlop The total pan movement before the pivot, pan and zoom is processed.
 * @property shouldConsume If set pointer event motion will be consumed from [PointerInputChange]
 * @property panZoomLock If set once it reaches [touchSlop] most touch event motion will be locked to
 *     pan/zoom to minimize single vs dual- touch performance issues.
 * @property lockedToPanZoom Used internally to know when touch event motion has been locked to pan/zoom
 * @sample [androidx.compose.foundation.gestures.detectTransformGestures] for behavior
 */
@ConsistentCopyVisibility
internal data class TransformGestureState(
  val touchSlop: Float,
  val shouldConsume: Boolean,
  val panZoomLock: Boolean,
  var rotation: Float = 0f,
  var zoom: Float = 1f,
  var pan: Offset = Offset.Zero,
  var pastTouchSlop: Boolean = false,
  var lockedToPanZoom: Boolean = false,
)
