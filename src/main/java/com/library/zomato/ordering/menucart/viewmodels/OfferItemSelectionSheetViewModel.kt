package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.OfferItemSelectionSheetRepo
import com.library.zomato.ordering.menucart.tracking.CartDialogTrackingHelper
import com.library.zomato.ordering.menucart.tracking.FreebieTracker

/**
 * The offer item selection sheet's state: the free item the user picks from [repo] changes the
 * cart's one ([freebieChanged]), takes it out ([freebieRemoved]) or adds one ([freebieAdded]).
 */
class OfferItemSelectionSheetViewModel(
    val repo: OfferItemSelectionSheetRepo,
    private val sheetModel: OfferItemSelectionSheetModel?,
    val orderFlow: String?
) : ViewModel() {
    val freebieChanged = MutableLiveData<Boolean>()
    val freebieRemoved = MutableLiveData<Boolean>()
    val freebieAdded = MutableLiveData<Boolean>()

    val resId: Int
        get() = repo.resId

    /** The free item the cart held when the sheet opened; the tracker starts from it. */
    private val openingFreebie = repo.getFreebieAvailedByUser()
    val freebieTracker = FreebieTracker().apply { lastFreebie = openingFreebie }

    val trackingHelper = CartDialogTrackingHelper(
        repo.resId.toString(), "offer_item_selection_sheet", sheetModel?.getStateText("title"),
        sheetModel?.getStateText("subtitle"), sheetModel?.getStateText("message"), sheetModel?.templateId
    )

    fun getSheetModel(): OfferItemSelectionSheetModel? = sheetModel

    /** The user picked [item] as the free item (null: none); the flags compare it with [openingFreebie]. */
    fun onFreebieSelected(item: ZMenuItem?) {
        repo.selectFreebie(item)
        freebieChanged.value = openingFreebie != null && item != null && openingFreebie.id != item.id
        freebieRemoved.value = openingFreebie != null && item == null
        freebieAdded.value = openingFreebie == null && item != null
    }
}
