package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** What the menu and cart are opened for: the restaurant [resId]. */
class MenuCartInitModel(val resId: Int = 0) : Serializable {
    /** Whether the model names a restaurant (a blank model waits for the page to fill it). */
    fun isInitialized(): Boolean = resId != 0
}
