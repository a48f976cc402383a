package com.application.zomato.zomatoPayV3.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

/** The Zomato Pay cart button's taps: each runs its action through [fragment]'s view model; the button pays. */
class CartButtonCallback(private val fragment: ZomatoPayV3CartFragment) : GenericCartButton.Interaction {
    override fun onCheckBoxClicked(clickActionData: ActionItemData?, isChecked: Boolean?) {
        fragment.getViewModel().resolveClickAction(clickActionData)
    }

    override fun onStickyFooterItemClicked(clickAction: ActionItemData?, nativeActionData: ActionItemData?) {
        fragment.getViewModel().resolveClickAction(clickAction ?: nativeActionData)
    }

    override fun onCheckoutClicked() {
        fragment.checkout()
    }
}
