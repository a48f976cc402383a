/*
 * Refreshes the cart button with the given flag. For true on a full-page cart, it reloads the
 * adapter from the latest cart list. For false or null, it scrolls the list back to position 0.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls45(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {

  override fun invoke(p1: Boolean?) {
    // A null value refreshes the button as false and is treated as false below.
    fragment.cartButton.refresh(p1 ?: false)
    if (p1 == true) {
      fragment.getCartViewModel()?.let { cartViewModel ->
        if (cartViewModel.cartConfigMode == CartConfigMode.full_page) {
          val list = fragment.getCartViewModel()?.updateCartLiveData?.value?.list
          if (list != null) {
            // Clearing before setting replaces every row; a null list leaves the adapter's old
            // rows in place.
            fragment.getRvAdapter().clearItems()
            fragment.getRvAdapter().setItems(list)
          }
          // This leaves only the let block, but the scroll below still does not run because the
          // flag is true.
          return@let
        }
      }
    }
    if(p1 != true) fragment.getCartRecyclerView().scrollToPosition(0)
  }
}
