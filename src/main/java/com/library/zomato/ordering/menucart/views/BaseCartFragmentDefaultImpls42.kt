/*
 * Scrolls the cart to the top from its current position only when given true; false and null do
 * nothing.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls42(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

  override fun invoke(p1: Boolean?) {
    p1?.let { bool ->
      if (bool) fragment.scrollToTop(fragment.currentPosition())
    }
  }
}
