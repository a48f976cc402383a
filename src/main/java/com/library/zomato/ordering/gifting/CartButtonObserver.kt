package com.library.zomato.ordering.gifting

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVM
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/**
 * Shows a page's cart button data; [type] picks the page: 1, the wallet cart ([target], its view
 * model [viewModel]): the button's container shows while there is data, with the sticky footer
 * that the cart's answer sent, and the button shows the data.
 */
class CartButtonObserver(
    private val type: Int,
    private val target: Any,
    private val viewModel: Any?,
) : Observer<GenericCartButton.GenericCartButtonData?> {
    override fun onChanged(value: GenericCartButton.GenericCartButtonData?) {
        when (type) {
            1 -> {
                val fragment = target as ZWalletCartFragment
                val hasFooter = (viewModel as ZWalletBaseCartVM?)?.cartButtonData?.stickyFooterItems.isNullOrEmpty().not()
                fragment.cartButtonContainer?.visibility = if (value != null || hasFooter) View.VISIBLE else View.GONE
                fragment.cartButton?.setCartButtonData(value)
            }
        }
    }
}
