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

    /** The sheet's rows and what decides which of them a cart change redraws. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null
    var viewModel: ViewModel? = null

    class ViewModel : androidx.lifecycle.ViewModel() {
        val curator = Curator()

        /** The cart repository the sheet's recommendations are added to (null: the screen's cart). */
        var repository: com.library.zomato.ordering.menucart.repo.CartRepository? = null

        /** The tab the user picked last, and the tab whose dishes the sheet shows. */
        var selectedTabId: String? = null
        val selectedTabLD = androidx.lifecycle.MutableLiveData<String?>()

        fun selectTab(id: String?) {
            selectedTabLD.value = id
        }

        /** The action of the sheet's button, for the screen to run. */
        val clickActionLiveData = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()

        val repo = Repo()
    }

    /** The screen's cart and the sheet's cart of the recommendations picked on it. */
    class Repo {
        val cartRepository = Cart()
        val recommendationCartRepository = Cart()
    }

    /** A cart's lines by item id; [refreshCart] hands them to [cartLD]'s observers. */
    class Cart {
        val selectedItems = LinkedHashMap<String, MutableList<com.library.zomato.ordering.data.OrderItem>>()
        val cartLD = androidx.lifecycle.MutableLiveData<Map<String, List<com.library.zomato.ordering.data.OrderItem>>>()

        /** Adds [item] with [count] as its quantity, under its item id. */
        fun addItem(item: com.library.zomato.ordering.data.OrderItem, count: Int) {
            item.quantity = count
            selectedItems.getOrPut(item.item_id.orEmpty()) { mutableListOf() }.add(item)
        }

        fun refreshCart() {
            cartLD.value = selectedItems
        }
    }

    /** Whether the sheet was closed without its button (its button clears it). */
    var isCancelled = true

    class Curator {
        /** Whether [item] is the dish row that [payload] (a stepper change of one dish) is about. */
        fun shouldUpdateItem(item: com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData?, payload: Any): Boolean =
            payload is com.library.zomato.ordering.menucart.rv.data.MenuItemPayload &&
                (item as? com.library.zomato.ordering.menucart.rv.data.MenuItemData)?.id == payload.id
    }

    /** The sheet's tabs, while its view exists. */
    var tabLayout: TabLayout? = null

    /** What the sheet shows. */
    val recommendationData: CartOosRecommendationData?
        get() = arguments?.getSerializable("CartOosRecommendationData") as? CartOosRecommendationData

    /** The sheet's button (shown while the sheet has button data), while its view exists. */
    var button: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The sheet's header (hidden until it has data): its title and subtitle. */
    lateinit var header: View
    lateinit var title: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var subtitle: com.zomato.ui.atomiclib.atom.ZTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            header = android.widget.LinearLayout(context).apply {
                orientation = android.widget.LinearLayout.VERTICAL
                visibility = View.GONE
                title = com.zomato.ui.atomiclib.atom.ZTextView(context).also { addView(it) }
                subtitle = com.zomato.ui.atomiclib.atom.ZTextView(context).also { addView(it) }
            }.also { addView(it) }
            addView(com.zomato.ui.lib.organisms.navigation.ZTabsLayout(context).also {
                it.addOnTabSelectedListener(CartOosTabSelectedListener(this@CartOosRecommendationFragment))
                it.setTabSelectionListener(CartOosTabImpressionListener(this@CartOosRecommendationFragment))
                tabLayout = it
            })
            addView(com.zomato.ui.atomiclib.atom.ZButton(context).apply { visibility = View.GONE }.also { button = it })
        }

    override fun onDestroyView() {
        tabLayout = null
        button = null
        super.onDestroyView()
    }

    /** The sheet's static side (its observers run in its scope). */
    companion object {
        /** Shows [data] on the sheet's button; none hides it. */
        @JvmStatic
        fun onButtonDataChanged(fragment: CartOosRecommendationFragment, data: com.zomato.ui.atomiclib.data.button.ButtonData?) {
            val button = fragment.button ?: return
            button.visibility = if (data == null) View.GONE else View.VISIBLE
            button.setButtonData(data)
            button.setOnClickListener(com.application.zomato.notification.MultiActionClickListener(7, fragment, data))
        }
    }
}
