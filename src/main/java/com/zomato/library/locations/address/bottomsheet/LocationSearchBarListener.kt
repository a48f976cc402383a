/*
 * Filters the bottom sheet's search items as the user types, then reloads the sheet through its
 * view model with the filtered list and a no-result state derived from that list. Only text
 * changes and clears do anything; the other search-bar callbacks are empty.
 */
package com.zomato.library.locations.address.bottomsheet

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar

class LocationSearchBarListener(private val bottomSheet: GenericLocationSearchBottomSheet) :
    VSearchBar.SearchBarCallback {

    override fun onTextChanged(text: String) {
        val data = bottomSheet.data
        val searchItems = data?.searchItems ?: emptyList()
        val highPriorityText = bottomSheet.data?.highPrioritySearchText
        // The high-priority search text from the sheet's data is passed to the filter with the
        // typed text, and a null data gives an empty item list.
        val filteredList = GenericLocationSearchBottomSheet.filteredItems(text, highPriorityText, searchItems)
        
        // The new content is a copy of the current data with only the items and empty state
        // replaced; when data is null, null is passed on.
        bottomSheet.viewModel?.loadBottomSheetContent(bottomSheet.data?.copy(
            searchItems = ArrayList(filteredList),
            emptyNoResultData = GenericLocationSearchBottomSheet.getEmptyNoResultData(filteredList)
        ))
    }

    override fun onSearchSubmitted(query: String?) {}

    override fun onClearClicked() {}

    override fun onSearchBarFocused() {}

    /**
     * Reloads with whatever items data currently holds, without running the filter again, and
     * recomputes the empty state for them.
     */
    override fun onTextCleared(clearedText: String) {
        val data = bottomSheet.data
        val searchItems = data?.searchItems ?: ArrayList()
        
        bottomSheet.viewModel?.loadBottomSheetContent(
            bottomSheet.data?.copy(
                searchItems = searchItems,
                emptyNoResultData = GenericLocationSearchBottomSheet.getEmptyNoResultData(searchItems)
            )
        )
    }

    override fun onActionItemClicked(data: ActionItemData?) {}

    override fun onBackPressed() {}

}
