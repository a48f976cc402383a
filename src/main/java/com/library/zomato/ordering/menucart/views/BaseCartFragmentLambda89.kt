/*
 * Calls the fragment's onCAFobEnabled when the flag is true, and does nothing when it is false.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentLambda89(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {

    override fun invoke(enabled: Boolean?) {
        if (enabled!!) {
            fragment.onCAFobEnabled()
        }
    }
}
