package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears a tap on an item that carries an action ([actionItemData]) on the order tracking page. */
interface ActionItemClickListener {
    fun onActionItemClicked(actionItemData: ActionItemData?)
}
