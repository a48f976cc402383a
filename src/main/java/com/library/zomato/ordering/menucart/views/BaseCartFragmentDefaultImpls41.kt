/*
 * Applies item-level cooking instructions, keyed by item uuid, to the cart repo and refreshes the
 * items. It then logs one analytics event for each selected item. Each event carries the item's
 * instruction text and its cooking pills as JSON.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.CookingInstructionData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.commons.helpers.ListHelper
import com.zomato.crystal.data.InstructionData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls41(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<HashMap<String, InstructionData>, Unit> {

  override fun invoke(
    result: HashMap<String, InstructionData>,
  ) {
    fragment.getCartViewModel()?.let { cartViewModel ->

      val cartConfiguration = cartViewModel.cartRepo

      with(cartConfiguration) {
        updateItemLevelInstructions(result)
        // The refresh runs after the update, so the items are rebuilt with the new instructions.
        cartViewModel.refreshItems()
      }

      // Selected items are grouped in lists; every item gets an event, and items without an entry
      // in the result send a null instruction.
      cartConfiguration.selectedItems.entries.forEach { itemsList ->
        itemsList.value.forEach { item ->

          // First instruction of the item that carries cooking pills
          val pills = (item.cookingInstructionsData?.find {
            !ListHelper.isEmpty((it.data as? CookingInstructionData)?.pills)
          })?.data as? CookingInstructionData
          // When no instruction has pills, Gson serialises null as the text "null".
          val cookingPillsValues = CommonsKit.getGson().toJson(pills?.pills)

          val resId = cartConfiguration.resId.toString()
          // The count is taken over all selected items, so it is the same for every event in this
          // loop.
          val cartIitemQuantity = cartConfiguration.getCartItemCount(cartConfiguration.selectedItems).toString()
          val cookingInstructionValue = result[item.uuid]?.instruction

          AnalyticsTracker.trackEvent("O2CartCookingInstructionsAdded", resId, cartIitemQuantity, cookingInstructionValue,
            cookingPillsValues, "cart", item.item_id, trackingMetadata = CartFragmentViewModel.getTrackingMetadata(cartConfiguration))
        }
      }
    }
  }
}
