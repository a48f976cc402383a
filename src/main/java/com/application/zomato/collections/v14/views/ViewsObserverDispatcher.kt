package com.application.zomato.collections.v14.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment

/**
 * An observer whose [caseId] picks what [target] does with each value: 8, a customisation sheet
 * shows the item's total price on its add button.
 */
class ViewsObserverDispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseId) {
            8 -> {
                val fragment = target as BaseMenuCustomizationFragment
                val price = t as String?
                if (price != null) fragment.addButton.text = price
            }
            else -> throw IllegalArgumentException("no case $caseId")
        }
    }
}
