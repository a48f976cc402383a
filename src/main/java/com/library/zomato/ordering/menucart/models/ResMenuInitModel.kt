package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** What the restaurant page is opened for: the restaurant [resId] and the page's [flow]. */
class ResMenuInitModel(
    val resId: Int? = null,
    val flow: Flow? = null
) : Serializable {
    /** The page's flow: the delivery menu or dining. */
    enum class Flow { MENU, DINING }
}
