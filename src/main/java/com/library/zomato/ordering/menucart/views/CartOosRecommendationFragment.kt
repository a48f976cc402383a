package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.data.CartOosRecommendationData

/**
 * The sheet of recommendations for the cart's out-of-stock items (shown by the menu-cart screen
 * with its "CartOosRecommendationData"); its tabs are the items' categories.
 */
class CartOosRecommendationFragment : BottomSheetDialogFragment() {

    /** The screen that shows the sheet. */
    interface Communicator

    /** The cart that runs the actions the sheet is asked to run (e.g. adding a recommended dish). */
    var actionHandler: BaseCartFragment? = null

    /** The sheet's tabs, while its view exists. */
    var tabLayout: TabLayout? = null

    /** What the sheet shows. */
    val recommendationData: CartOosRecommendationData?
        get() = arguments?.getSerializable("CartOosRecommendationData") as? CartOosRecommendationData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TabLayout(inflater.context).also { tabLayout = it }

    override fun onDestroyView() {
        tabLayout = null
        super.onDestroyView()
    }

    /** The sheet's static side (its observers run in its scope). */
    companion object
}
