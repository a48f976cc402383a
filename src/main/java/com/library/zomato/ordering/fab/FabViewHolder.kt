package com.library.zomato.ordering.fab

/** The menu's floating button; a tap on it goes to [listener], which opens the menu's sections. */
class FabViewHolder(val listener: Listener?) {
    interface Listener {
        fun onFabClicked()
    }

    fun onFabClicked() {
        listener?.onFabClicked()
    }
}
