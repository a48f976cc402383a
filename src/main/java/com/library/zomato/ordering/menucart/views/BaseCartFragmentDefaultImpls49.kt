/*
 * Ignores its argument and triggers the host activity's back press only when a cart view model
 * exists and reports the cart as visible.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls49(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Void?, Unit> {

  override fun invoke(p1: Void?) {
    fragment.getCartViewModel()?.run {
      if (this.isVisibleCart()) {
        fragment.getHostActivity()?.onBackPressed()
      }
    }
  }
}
