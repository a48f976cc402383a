package com.library.zomato.ordering.menucart.repo

import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.helpers.ResourceUtils

/** The offer item selection sheet's view of the menu's cart ([menuRepo]): the offer's free item it holds, and changing it. */
class OfferItemSelectionSheetRepo(private val menuRepo: MenuCartRepository) {

    private var lastAddedOrRemovedItem: ZMenuItem? = null

    val resId: Int
        get() = menuRepo.resId

    /** The offer's free items the user can pick. */
    val freebieItems: List<ZMenuItem>
        get() = menuRepo.freebieItemsPostFilters.orEmpty()

    /** The offer's free item that the cart holds (null: none). */
    fun getFreebieAvailedByUser(): ZMenuItem? =
        menuRepo.menuInfo?.freebieItems?.firstOrNull { item -> item.id?.let { menuRepo.getItemQuantity(it) > 0 } == true }

    /** The free item that the last pick added (or, when it took one out, removed). */
    fun getLastAddedOrRemovedItem(): ZMenuItem? = lastAddedOrRemovedItem

    /** Puts [item] in the cart as the free item, in place of the one it held ([item] null: none). */
    fun selectFreebie(item: ZMenuItem?) {
        val previous = getFreebieAvailedByUser()
        if (previous?.id == item?.id) return
        previous?.id?.let { menuRepo.removeItem(it) }
        item?.let { menuRepo.addItem(it) }
        lastAddedOrRemovedItem = item ?: previous
    }

    /** Tells the user that [quantity] of [item] ([newName]) replaced [oldName] as the free item; nothing without an item. */
    fun showFreebieFreeItemChangeIfAny(item: ZMenuItem?, quantity: Int, oldName: String, newName: String) {
        if (item == null) return
        Toast.makeText(
            ResourceUtils.context,
            ResourceUtils.getString(R.string.freebie_item_changed, quantity, newName, oldName),
            Toast.LENGTH_SHORT
        ).show()
    }
}
