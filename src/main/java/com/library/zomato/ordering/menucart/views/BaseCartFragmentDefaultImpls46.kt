/*
 * Forwards the special instruction result to the fragment to be saved; the parameter type does not
 * allow null, so no null check is made here.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseCartFragmentDefaultImpls46(
  private val fragment: BaseCartFragment,
) : Lambda<Unit>(1), Function1<SpecialInstructionResult, Unit> {

  override fun invoke(specialInstructions: SpecialInstructionResult) {
    fragment.saveSpecialInstructions(specialInstructions)
  }
}
