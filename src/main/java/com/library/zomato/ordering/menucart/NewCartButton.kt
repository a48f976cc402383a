package com.library.zomato.ordering.menucart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.databinding.LayoutNewCartButtonBinding
import com.zomato.android.zcommons.utils.CtaGlowData
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import java.io.Serializable

/** The cart's bottom button, which the cart screens show or hide. */
class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /** Hears taps on the cart button. */
    interface ClickListener {
        fun onNewCartButtonClick()
    }

    /** Hears taps on the checkout button, with the button's state, data and checkout params. */
    interface NewCartButtonClickListener {
        fun onCartButtonClicked(buttonState: ButtonState, data: CartButtonData?, checkoutParams: Map<String, String>?)
    }

    /** Whether the button shows its checkout (place order) face or the plain cart one. */
    enum class ButtonState { CART, CHECKOUT }

    /** The button's data from the server: its loader flag and its checkout face. */
    class CartButtonData(
        @SerializedName("loader")
        val loader: Boolean = false,
        @SerializedName("checkout_data")
        val cartButtonCheckoutData: CartButtonCheckoutData? = null
    ) : Serializable

    /** The checkout face of the button. */
    class CartButtonCheckoutData(
        @SerializedName("place_order_text")
        val placeOrderText: String? = null
    ) : Serializable

    val binding: LayoutNewCartButtonBinding = LayoutNewCartButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var buttonState: ButtonState = ButtonState.CART
    var cartButtonData: CartButtonData? = null
    var checkoutParams: Map<String, String>? = null

    /** The glow shown on the checkout button (null: it does not glow). */
    var glowData: CtaGlowData? = null

    /** When the current glow started (0: no glow is active). */
    var glowStartTime: Long = 0L

    /** Takes the server's [data] for the button: its loader shows while the data says the cart is loading. */
    @JvmName("applyCartButtonData")
    fun setCartButtonData(data: CartButtonData) {
        cartButtonData = data
        refresh(data.loader)
    }

    /** Shows [title] on the button (the cart's bottom button as the server names it; null: no text). */
    fun setTitle(title: String?) {
        binding.title.text = title
    }

    /** Shows the button's loader while [isLoading] (the cart is being changed), hides it after. */
    fun refresh(isLoading: Boolean) {
        binding.loader.visibility = if (isLoading) VISIBLE else GONE
    }
}

/** Shows the cart button's [data] on a button with a loader: its place-order text, and the loader while [NewCartButton.CartButtonData.loader]. */
fun ZButtonWithLoader.setData(data: NewCartButton.CartButtonData) {
    data.cartButtonCheckoutData?.placeOrderText?.let { button.text = it }
    setLoadingState(data.loader)
}
