package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** Tells the row of the item [id] the most of it that may be ordered ([maxQuantity]). */
class MaxQuantityUpdate(val id: String?, val maxQuantity: Int?)
