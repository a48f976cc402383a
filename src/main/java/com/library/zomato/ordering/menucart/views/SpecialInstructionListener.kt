/*
 * Applies or clears the cart's special instruction according to the instruction in each result.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

internal class SpecialInstructionListener(private val fragment: BaseCartFragment): (SpecialInstructionResult) -> Unit {
    override fun invoke(result: SpecialInstructionResult) {
        // A null or empty instruction removes it; any other text, even only spaces, is applied
        // with false as the second argument.
        if(result.getAddedInstruction() == null || result.getAddedInstruction()!!.isEmpty()){
            fragment.getCartViewModel()?.removeSpecialInstruction()
        }
        else{
            fragment.getCartViewModel()?.applySpecialInstruction(result,false)
        }
    }
}
