/*
 * Applies each emitted gradient to the toro container's background and passes null to the gradient
 * helper as it is.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.setGradientBackground

internal class ObserveColorLD2(
    private val fragment: SearchV14Fragment
) : (GradientColorData?) -> Unit {
    override fun invoke(it: GradientColorData?) {
        fragment.toroContainer?.setGradientBackground(it)
    }
}
