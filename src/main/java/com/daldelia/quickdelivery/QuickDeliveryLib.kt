package com.daldelia.quickdelivery

import androidx.lifecycle.MutableLiveData

/** The quick-delivery kit's app-wide state: the cart that its screens add products to. */
object QuickDeliveryLib {

    /** A product in the cart and how many of it. */
    class CartItem(val productId: Int?, val quantity: Int)

    /** The cart's items, observed by the screens that show it. */
    class CartHolder {
        val cartItems = MutableLiveData<List<CartItem>>(emptyList())

        /** Sets [productId]'s count to [quantity]; 0 or less takes it out of the cart. */
        fun setQuantity(productId: Int?, quantity: Int) {
            val others = cartItems.value.orEmpty().filter { it.productId != productId }
            cartItems.value = if (quantity > 0) others + CartItem(productId, quantity) else others
        }
    }

    private val cartHolder = CartHolder()

    @JvmStatic
    fun getCartHolder(): CartHolder = cartHolder
}
