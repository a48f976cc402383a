/*
 * Unpacks a Pair event and forwards both parts, in order, to the fragment's handlePairEvent.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls54(private val fragment: BaseCartFragment) : (Pair<Int, String>) -> Unit {
    override fun invoke(pair: Pair<Int, String>) {
        fragment.handlePairEvent(pair.first, pair.second)
    }
}
