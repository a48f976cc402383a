/*
 * Forwards each gold action and its tracking data straight to the fragment's handleGoldAction,
 * without inspecting it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData

internal class BaseCartFragmentDefaultImpls57(private val fragment: BaseCartFragment) : (GoldActionWithTrackingData) -> Unit {
    override fun invoke(it: GoldActionWithTrackingData) {
        fragment.handleGoldAction(it)
    }
}
