/*
 * Shows the cart button for true or null and sets it GONE only for false, so a missing value
 * leaves it visible.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls40(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

  override fun invoke(p1: Boolean?) {
    fragment.cartButton.visibility = (if (p1 != false) View.VISIBLE else View.GONE)
  }
}
