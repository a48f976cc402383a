/*
 * Reacts to one of two menu-tab LiveData streams, chosen by type. Type 0 looks up the adapter
 * position of the section or item named by an AutoScrollToSection, scrolls the list there and,
 * when the data asks for it, posts a delayed auto-add on the fragment's handler. Other types pass
 * a StepperPayload on to the stepper update. Lookups read the fragment's current adapter items, so
 * a target not yet in the list is not scrolled to.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.extensions.ScrollRunnable
import com.daldelia.quickdelivery.ui.screens.feed.utils.AutoAddRunnable
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.data.AutoScrollToSectionData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import kotlin.jvm.internal.Ref

class MenuTabSectionObserver(
    private val fragment: MenuTabFragment,
    private val type: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                val sectionId = it as AutoScrollToSection

                // An event without AutoScrollToSectionData is dropped before any scroll or
                // auto-add.
                val data = sectionId.data as? AutoScrollToSectionData ?: return

                var autoAddToCart = false
                // Int.MIN_VALUE marks a section that is not in the list
                val sectionPosition = when {
                    // Item cards match on the card's own id and leave auto-add off.
                    sectionId.sectionType == "order_item_card" -> {
                        fragment.adapter?.items?.withIndex()?.firstOrNull { item ->
                            (item.value as? ItemsCardRVData)?.id == data.id
                        }?.index ?: Int.MIN_VALUE
                    }
                    // Menu items match by id through getMenuItem; a null categoryId in the data
                    // accepts any category, otherwise both ids must agree, so a dish listed under
                    // two categories resolves to the one named.
                    sectionId.sectionType == "menu_item" -> {
                        autoAddToCart = data.autoAddToCart == true
                        fragment.adapter?.items?.withIndex()?.firstOrNull { item ->
                            fragment.getMenuItem(item.index)?.id == data.id &&
                                (data.categoryId == null || fragment.getMenuItem(item.index)?.categoryId == data.categoryId)
                        }?.index ?: Int.MIN_VALUE
                    }
                    else -> {
                        // Other section types match a header's id first, falling back to any
                        // identifiable item's id.
                        autoAddToCart = data.autoAddToCart == true
                        fragment.adapter?.items?.withIndex()?.firstOrNull { item ->
                            ((item.value as? MenuHeaderData)?.id ?: (item.value as? IdentifiableData)?.id) == data.id
                        }?.index ?: Int.MIN_VALUE
                    }
                }

                // Only a found position scrolls; with no adapter or no match the list stays where
                // it is.
                if (sectionPosition != Int.MIN_VALUE && sectionPosition != RecyclerView.NO_POSITION) {
                    // The offset starts at 0 and is handed to the runnable for menu items.
                    val offset = Ref.IntRef()
                    if (sectionId.sectionType == "menu_item") {
                        // Posting defers the scroll to a later pass of the main loop instead of
                        // running it inline.
                        fragment.stickyHeaderContainer.post(ScrollRunnable(offset, fragment, sectionPosition, 2))
                    } else {
                        // Other sections scroll directly, leaving size50 pixels above the target;
                        // a layout manager that is not linear skips the scroll.
                        offset.element = ResourceUtils.getDimensionPixelSize(R.dimen.size50)
                        (fragment.recyclerView.layoutManager as? LinearLayoutManager)
                            ?.scrollToPositionWithOffset(sectionPosition, offset.element)
                    }
                }

                // sectionPosition may still be Int.MIN_VALUE here when no item matched.
                if (autoAddToCart) {
                    fragment.handler.postDelayed(
                        AutoAddRunnable(fragment, sectionPosition, 1),
                        if (fragment.viewModel?.menuRepository?.initModel?.isInitialized() == true) {
                            // An initialized init model picks delayWithInit; a missing view model,
                            // repository or init model falls back to delayDefault.
                            fragment.delayWithInit
                        } else {
                            fragment.delayDefault
                        },
                    )
                }
            }
            else -> {
                // A null payload is ignored.
                val stepperPayLoad = it as StepperPayload?
                stepperPayLoad?.let {
                    fragment.updateStepper(it)
                }
            }
        }
    }
}
