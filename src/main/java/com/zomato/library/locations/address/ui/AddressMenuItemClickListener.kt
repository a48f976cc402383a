package com.zomato.library.locations.address.ui

import android.view.MenuItem
import android.widget.PopupMenu
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.items.UserAddressItem

/** A saved address's menu: an option (its id is its place in [item]'s options) runs its action on [address]'s page. */
class AddressMenuItemClickListener(
    private val activity: UserAddressesActivity,
    private val address: UserAddress,
    private val item: UserAddressItem,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val action = item.options?.getOrNull(menuItem.itemId)?.clickAction ?: return false
        return handleClickAction(activity, action, null, null, null)
    }
}
