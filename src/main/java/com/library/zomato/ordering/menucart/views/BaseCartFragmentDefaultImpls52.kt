/*
 * Passes the action item to the cart view model's handler with null as the second argument;
 * nothing happens when there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls52(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<ActionItemData, Unit> {

  override fun invoke(p1: ActionItemData) {
    fragment.getCartViewModel()?.handleActionItem(p1, null)
  }
}
