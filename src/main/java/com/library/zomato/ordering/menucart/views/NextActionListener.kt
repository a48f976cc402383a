/*
 * Passes non-null next-action data to the fragment's next action handler; a null value is dropped
 * without any effect.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

internal class NextActionListener(private val fragment: BaseCartFragment): (CartNextActionData?) -> Unit {
    override fun invoke(data: CartNextActionData?) {
        data?.let{fragment.getNextActionHandler().handleNextAction(it)}
    }
}
