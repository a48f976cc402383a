/*
 * Applies an overlay type. If the type differs from the overlay view's current one, the new type
 * is set and a layout runnable is posted. The overlay is then updated, and it is hidden when the
 * type is 0.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls44(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Int?, Unit> {

  override fun invoke(p1: Int?) {
    val isHide = (p1 == 0)
    p1?.let { type ->
      fragment.overlayView.overlayType.takeIf { it != type }?.let { Integer.valueOf(it) }?.let {
        fragment.overlayView.apply {
          setOverlayType(type)
          // Posting queues the runnable on the view, so it runs after this call returns rather
          // than at once.
          post(FragmentLayoutRunnable(fragment, 0))
        }
      }
    }
    // A null value skips the update, as the block above is skipped.
    p1?.let { fragment.updateOverlay(it, isHide) }
  }
}
