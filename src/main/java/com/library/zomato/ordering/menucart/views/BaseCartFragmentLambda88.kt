/*
 * Forwards special-instructions data, null included, to the cart callback's
 * showSpecialInstructions without any checks.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.crystal.data.SpecialInstructionsV2Data

internal class BaseCartFragmentLambda88(private val fragment: BaseCartFragment) : (SpecialInstructionsV2Data?) -> Unit {

    override fun invoke(data: SpecialInstructionsV2Data?) {
        fragment.getCartCallback().showSpecialInstructions(data)
    }
}
