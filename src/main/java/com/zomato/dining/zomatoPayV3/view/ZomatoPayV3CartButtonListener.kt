package com.zomato.dining.zomatoPayV3.view

import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

/** Hears the Zomato Pay cart's button: a tapped checkbox or footer item runs its action from [fragment]; the button pays. */
class ZomatoPayV3CartButtonListener(private val fragment: ZomatoPayV3CartFragment) : GenericCartButton.Interaction {
    override fun onCheckBoxClicked(clickActionData: ActionItemData?, isChecked: Boolean?) {
        ActionItemResolver.resolve(clickActionData, fragment.activity, fragment)
    }

    /** The server's action runs when there is one, else the app's own. */
    override fun onStickyFooterItemClicked(clickAction: ActionItemData?, nativeActionData: ActionItemData?) {
        ActionItemResolver.resolve(clickAction ?: nativeActionData, fragment.activity, fragment)
    }

    override fun onCheckoutClicked() {
        fragment.checkout()
    }
}
