package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** Tells the row of the item [id] its new [quantity] in the cart. */
class ItemQuantityUpdate(val id: String?, val quantity: Int)
