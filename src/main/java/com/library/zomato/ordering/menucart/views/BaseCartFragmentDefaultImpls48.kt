/*
 * Ignores its argument, clears the fragment's errors first, and then asks the event handler to
 * refresh the cart.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls48(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Void?, Unit> {

  override fun invoke(p1: Void?) {
    fragment.clearErrors()
    fragment.eventHandler().refreshCart()
  }
}
