package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

/** The wallet cart button's taps: a sticky footer checkbox runs its action through [fragment]'s view model; the button checks out. */
class CartButtonClickListener(private val fragment: ZWalletCartFragment) : GenericCartButton.Interaction {
    override fun onCheckBoxClicked(clickActionData: ActionItemData?, isChecked: Boolean?) {
        fragment.viewModel?.handleClickActions(clickActionData)
    }

    override fun onStickyFooterItemClicked(clickAction: ActionItemData?, nativeActionData: ActionItemData?) {
        fragment.viewModel?.handleClickActions(nativeActionData ?: clickAction)
    }

    override fun onCheckoutClicked() {
        fragment.viewModel?.onCheckoutClicked(false)
    }
}
