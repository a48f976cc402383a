package com.library.zomato.ordering.menucart.helpers

import android.os.SystemClock
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsData

/** Helpers over the cart's items. */
class MenuCartHelper {
    /** Takes a choice picked on a page of its own into a customisation's picks. */
    val customisationSelectionHandler = CustomisationSelectionHandler()

    class CustomisationSelectionHandler {
        /** [model]'s choice is picked in its group of [state] (group id to the choices picked). */
        fun onItemSelected(model: CustomiseItemSelectResultModel, state: MutableMap<String, MutableSet<String>>) {
            state.getOrPut(model.groupId) { LinkedHashSet() }.add(model.choiceId)
        }
    }

    companion object {
        /**
         * The cart's [selectedItems] as a JSON array of {"item_id", "quantity"} (with "name" too when
         * [withNames]; a line's "uuid", "choices" and "unit_cost" when it has them), for tracking and for
         * the cart's and the order's requests; null when there are none.
         */
        @JvmStatic
        fun getItemArrayAsString(selectedItems: Map<String, List<OrderItem>>, withNames: Boolean): String? {
            val items = getAllOrderItems(selectedItems)
            if (items.isEmpty()) return null
            val array = JsonArray()
            items.forEach { item ->
                array.add(JsonObject().apply {
                    addProperty("item_id", item.item_id)
                    addProperty("quantity", item.quantity)
                    if (withNames) addProperty("name", item.item_name)
                    item.uuid?.let { addProperty("uuid", it) }
                    item.choices?.takeIf { it.isNotEmpty() }?.let { add("choices", Gson().toJsonTree(it)) }
                    if (item.unitCost > 0) addProperty("unit_cost", item.unitCost)
                })
            }
            return array.toString()
        }

        /** Every order item of the cart's [selectedItems] (item id to its order items), in order. */
        @JvmStatic
        fun getAllOrderItems(selectedItems: Map<String, List<OrderItem>>): ArrayList<OrderItem> =
            ArrayList(selectedItems.values.flatten())

        /** The menu item that the row [item] shows, if it is a menu item's row. */
        @JvmStatic
        fun getMenuItemData(item: Any?): MenuItemData? = item as? MenuItemData

        @JvmStatic
        fun isMenuItem(item: Any?): Boolean = item is MenuItemData

        /** Whether the row [item] is a menu snippet: a horizontal list whose first child is a menu item. */
        @JvmStatic
        fun isMenuSnippet(item: Any?): Boolean =
            item is HorizontalListItemsData && isMenuItem(item.horizontalListItems?.firstOrNull())

        /** Taps on [view] reach [listener], a tap within 500 ms of the last one that did being dropped. */
        @JvmStatic
        fun setDebouncedClickListener(view: View?, listener: DebouncedClickListener) {
            var lastClick = 0L
            view?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClick >= 500L) {
                    lastClick = now
                    listener.onClick()
                }
            }
        }
    }
}
