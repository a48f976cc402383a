package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet where the user picks which of an item's customisations in the cart to change. */
class ChangeCustomizationFragment : BottomSheetDialogFragment() {
    /** The screen that shows the change-customisation sheet. */
    interface Communicator

    /** The sheet's rows (the item's customisations in the cart). */
    private val rowsAdapter = UniversalAdapter()

    fun getAdapter(): UniversalAdapter = rowsAdapter

    /** The sheet's title and its update button (enabled once a quantity changed). */
    private var title: TextView? = null
    var updateButton: ZButton? = null

    fun getTitleView(): TextView = title!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            title = ZTextView(context).also { addView(it) }
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = rowsAdapter })
            updateButton = ZButton(context).also { addView(it) }
        }

    /** The item the sheet was opened for, with its rows in the cart, and its menu item (the opener's arguments). */
    fun getCustomisationData(): CustomizationHelperData = requireArguments().getSerializable(CUSTOMISATION_DATA) as CustomizationHelperData

    fun getMenuItem(): ZMenuItem = requireArguments().getSerializable(MENU_ITEM) as ZMenuItem


    /** What the sheet asks of its view model. */
    interface CustomizationViewModel {
        /** The item to change arrived: its customisations are listed. */
        fun onCustomizationDataReceived(data: CustomizationHelperData)

        /** The user picked the customisation [data] (an item of the cart) to change. */
        fun onCustomizationSelected(data: CustomizationHelperData)

        /** The item's customisation changed to [data]: the sheet shows it. */
        fun updateCustomization(data: CustomizationHelperData)
    }

    lateinit var viewModel: CustomizationViewModel

    fun getCustomizationViewModel(): CustomizationViewModel = viewModel

    /** The cart whose items the sheet changes (set by the cart that opens it). */
    interface CartViewModel {
        /** Puts back the quantities the cart had when the sheet opened; null when none are kept. */
        val updater: QuantityUpdater?

        /** The quantity of [orderItem] changed, from [source] (a cart change source) at [position]. */
        fun updateQuantity(orderItem: OrderItem, source: Int, position: Int)

        fun refreshCart(showLoader: Boolean)
    }

    /** The cart's repository ([cartRepo]) and each item's quantity kept when the sheet opened ([quantities]). */
    class QuantityUpdater(val cartRepo: CartRepoImpl, val quantities: Map<OrderItem, Int>)

    var cartViewModel: CartViewModel? = null

    /** Shows the cart again (with a loader when [showLoader]). */
    fun refreshCart(showLoader: Boolean) {
        cartViewModel?.refreshCart(showLoader)
    }

    companion object {
        const val CUSTOMISATION_DATA = "customisation_data"
        const val MENU_ITEM = "menu_item"

        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val ChangeCustomizationObserverId0: Int = 0
    }
}
