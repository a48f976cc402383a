package com.library.zomato.ordering.menucart.rv.data

/** A change payload that hides the separator under the dish row of [itemId]. */
class MenuItemHideSeparatorPayload(val itemId: String?)
