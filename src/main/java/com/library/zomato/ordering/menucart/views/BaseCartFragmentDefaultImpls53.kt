/*
 * Unpacks a Triple event and forwards its three parts, in order, to the fragment's
 * handleTripleEvent.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls53(private val fragment: BaseCartFragment) : (Triple<Int, String, String>) -> Unit {
    override fun invoke(triple: Triple<Int, String, String>) {
        fragment.handleTripleEvent(triple.first, triple.second, triple.third)
    }
}
