package com.daldelia.quickdelivery

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.zomato.library.locations.search.ui.LocationSearchActivity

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

    /** What the host app does for the kit's screens: lets the user pick the delivery address ([type]: where from). */
    interface Communicator {
        fun openAddressSelection(activity: Activity, type: AddressSelectionType)
    }

    /** The app's location search, whose pick comes back to [Activity.onActivityResult] under its request code. */
    private val communicator = object : Communicator {
        override fun openAddressSelection(activity: Activity, type: AddressSelectionType) {
            LocationSearchActivity.startForResult(activity)
        }
    }

    @JvmStatic
    fun getCommunicator(): Communicator = communicator
}
