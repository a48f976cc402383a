package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The dish detail page's (EDV) view model: the page of the selection flow that shows ([pageIndex]
 * of [pageCount], titled [pageTitle]), the items picked so far, and the selection once submitted.
 */
class EDVViewModel : ViewModel() {

    /** Tracks the page's taps. */
    interface Tracker {
        fun trackCtaClicked(pageIndex: Int, pageTitle: String, isPickupFlow: Boolean)
    }

    /** Where the page's order stands: whether it is picked up rather than delivered. */
    interface Repo {
        fun isPickupFlow(): Boolean
    }

    var tracker: Tracker? = null
    var repo: Repo? = null

    val pageIndex = MutableLiveData(0)
    val pageTitle = MutableLiveData<String>()
    var pageCount = 1

    private val selectedItems = ArrayList<OrderItem>()

    /** The rows of each page of the flow, by page index. */
    var customisationPages: List<List<UniversalRvData>> = emptyList()

    /** The rows of the page at [pageIndex]; none past the last page. */
    fun getCustomisationItems(pageIndex: Int): List<UniversalRvData> =
        customisationPages.getOrNull(pageIndex).orEmpty()

    /** The items submitted by [submitSelection]. */
    val submittedSelection = MutableLiveData<List<OrderItem>>()

    fun hasNextPage(): Boolean = (pageIndex.value ?: 0) < pageCount - 1

    /** Moves to the next page ([animate]: with the page transition). */
    fun goToNextPage(animate: Boolean) {
        if (hasNextPage()) pageIndex.value = (pageIndex.value ?: 0) + 1
    }

    fun selectItem(item: OrderItem) {
        selectedItems.add(item)
    }

    /** Drops the items picked so far (the combo is cleared). */
    fun clearCombo() {
        selectedItems.clear()
    }

    fun getSelectedItems(): List<OrderItem> = selectedItems.toList()

    /** A selection can be submitted once it holds an item. */
    fun isSelectionValid(): Boolean = selectedItems.isNotEmpty()

    fun submitSelection(items: List<OrderItem>) {
        submittedSelection.value = items
    }

    /** The deal's claim button: a valid selection is submitted. */
    fun onDealClaimBtnClicked() {
        if (isSelectionValid()) submitSelection(getSelectedItems())
    }

    /** The last message given to a row of the flow's page (by the row's index). */
    val itemMessageLD = MutableLiveData<EDVIndexedData<String>>()

    /** Gives the row at [index] the message [message], which the page shows. */
    fun showItemMessage(index: Int, message: String) {
        itemMessageLD.value = EDVIndexedData(index, message)
    }
}
