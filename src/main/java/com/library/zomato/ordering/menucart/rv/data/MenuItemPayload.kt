package com.library.zomato.ordering.menucart.rv.data

/**
 * A change to a menu row's stepper; [additionalInfo] carries the cart's order items when the change
 * added some. A change for one item names the item ([id]) and its new quantity ([count]).
 */
class MenuItemPayload(val additionalInfo: Any? = null) {
    var id: String? = null
        private set
    var count: Int = 0
        private set

    constructor(id: String?, count: Int) : this(null) {
        this.id = id
        this.count = count
    }
}
