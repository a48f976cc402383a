package com.library.zomato.ordering.menucart.rv.data

/** Tells a menu row to animate its tag [tagSlug]. */
class MenuItemTagAnimationPayload(val tagSlug: String)
