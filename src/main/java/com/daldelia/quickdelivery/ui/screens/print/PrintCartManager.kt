package com.daldelia.quickdelivery.ui.screens.print

import com.daldelia.quickdelivery.service.database.cart.CartActionItem

/** The prints in the cart, each by its print id with the settings it is printed with. */
object PrintCartManager {
    /** A print in the cart: the product and how it is printed. */
    class PrintCartEntry(
        val item: CartActionItem,
        val copies: Int,
        val orientation: String?,
        val color: String?,
        val side: String?
    )

    private val entries = LinkedHashMap<String?, PrintCartEntry>()

    /** The prints in the cart, in the order they were added. */
    val cartItems: List<PrintCartEntry>
        get() = synchronized(entries) { entries.values.toList() }

    /** Puts the print [printId] in the cart (in place of the same print added before). */
    @JvmStatic
    fun addToCart(item: CartActionItem, printId: String?, copies: Int, orientation: String?, color: String?, side: String?) {
        synchronized(entries) { entries[printId] = PrintCartEntry(item, copies, orientation, color, side) }
    }
}
