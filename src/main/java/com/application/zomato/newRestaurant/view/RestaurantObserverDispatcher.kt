package com.application.zomato.newRestaurant.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment

/**
 * An observer whose [caseId] picks what [target] does with each value: 12, a customisation sheet
 * scrolls to its first section still to be chosen in.
 */
class RestaurantObserverDispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseId) {
            12 -> {
                val fragment = target as BaseMenuCustomizationFragment
                if (t != null) fragment.scrollToFirstInvalidSection(fragment.recyclerView)
            }
            else -> throw IllegalArgumentException("no case $caseId")
        }
    }
}
