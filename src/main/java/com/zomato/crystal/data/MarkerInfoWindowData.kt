package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A map marker's info window: what a tap on it runs (null: the window just hides), its [title], and whether it shows. */
class MarkerInfoWindowData(val clickAction: ActionItemData? = null, val title: TextData? = null) {
    var isShown = true
        private set

    fun setVisible(visible: Boolean) {
        isShown = visible
    }
}
