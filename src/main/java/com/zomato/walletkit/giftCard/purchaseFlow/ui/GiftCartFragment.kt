package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCardApi
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCardRepositoryImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartVM
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModelImpl
import payments.zomato.paymentkit.common.NoCvvDetailsHelper

/**
 * The gift card cart page: its [nitroOverlay] covers the [contentView] while the cart loads or
 * failed; [refreshData] loads the cart again.
 */
class GiftCartFragment : BaseFragment() {

    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    /** The loader shown while the payment's status is asked for. */
    var progressBar: View? = null
    var contentView: View? = null
    var handler: Handler? = null

    /** The cart's bottom button and its container (slid in the first time the cart shows: [isCartAnimated]). */
    var cartContainer: View? = null
    var cartButton: GenericCartButton? = null
    var isCartAnimated = false

    /** The cart's view model, kept across configuration changes. */
    fun getViewModel(): GiftCartViewModelImpl =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GiftCartViewModelImpl(GiftCardRepositoryImpl(RetrofitHelper.createService(GiftCardApi::class.java, "walletkit"))) as T
        }).get(GiftCartViewModelImpl::class.java)

    /** The view model through the cart page's contract: what the page's rows, buttons and results call. */
    val viewModel: GiftCartVM?
        get() = getViewModel()

    /** The no-CVV step of a saved card showed over the cart: the payment's loader gives way to it. */
    val noCvvDetailsCallback = NoCvvDetailsHelper.Callback { progressBar?.visibility = View.GONE }

    fun refreshData() {
        viewModel?.loadCart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.setCartRequest(arguments?.getSerializable(CART_REQUEST) as? GiftCartRequestData)
    }

    companion object {
        private const val CART_REQUEST = "cart_request"

        /** The cart page for [cartData] (the card, amount and message made up). */
        @JvmStatic
        fun getInstance(cartData: GiftCartRequestData?): GiftCartFragment =
            GiftCartFragment().apply { arguments = Bundle().apply { putSerializable(CART_REQUEST, cartData) } }
    }
}
