package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet where the user picks the items an offer gives; [adapter] lists them. */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {
    /** The screen that shows the offer item selection sheet. */
    interface Communicator

    var adapter: UniversalAdapter? = null
}
