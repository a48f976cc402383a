package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.commons.helpers.ListUtils

/**
 * A location's options menu: an item's id is the index of its action in the location's actions
 * list, and a tap runs that action's click action.
 */
class LocationMenuItemClickListener(private val itemView: LocationSearchItemView, private val context: Context) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = ListUtils.safeGet(item.itemId, itemView.locationItemData?.actionsList)?.clickAction ?: return false
        return handleClickAction(context, action, null, null, null)
    }
}
