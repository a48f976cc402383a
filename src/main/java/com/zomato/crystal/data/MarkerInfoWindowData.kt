package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A map marker's info window: what a tap on it runs (null: the window just hides). */
class MarkerInfoWindowData(val clickAction: ActionItemData? = null)
