/*
 * Holds the zoom, rotation and pan deltas that Compose derives from one pointer event as a single
 * immutable value.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

@ConsistentCopyVisibility
internal data class TransformDiffState private constructor(
  val zoomChange: Float,
  val rotationChange: Float,
  val panChange: Offset,
) {
  /**
   * The primary constructor and copy are private, so every instance is built from a pointer event.
   */
  constructor(event: PointerEvent) : this(
    event.calculateZoom(),
    event.calculateRotation(),
    event.calculatePan(),
  )
}
