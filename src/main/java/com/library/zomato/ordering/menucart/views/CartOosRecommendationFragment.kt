package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.notification.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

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
    var adapter: UniversalAdapter? = null
    var viewModel: ViewModel? = null

    class ViewModel : androidx.lifecycle.ViewModel() {
        val curator = Curator()

        /** The cart repository the sheet's recommendations are added to (null: the screen's cart). */
        var repository: CartRepository? = null

        /** The tab the user picked last, and the tab whose dishes the sheet shows. */
        var selectedTabId: String? = null
        val selectedTabLD = MutableLiveData<String?>()

        fun selectTab(id: String?) {
            selectedTabLD.value = id
        }

        /** The action of the sheet's button, for the screen to run. */
        val clickActionLiveData = MutableLiveData<ActionItemData?>()

        val repo = Repo()
    }

    /** The screen's cart and the sheet's cart of the recommendations picked on it. */
    class Repo {
        val cartRepository = Cart()
        val recommendationCartRepository = Cart()
    }

    /** A cart's lines by item id; [refreshCart] hands them to [cartLD]'s observers. */
    class Cart {
        val selectedItems = LinkedHashMap<String, MutableList<OrderItem>>()
        val cartLD = MutableLiveData<Map<String, List<OrderItem>>>()

        /** Adds [item] with [count] as its quantity, under its item id. */
        fun addItem(item: OrderItem, count: Int) {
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
        fun shouldUpdateItem(item: UniversalRvData?, payload: Any): Boolean =
            payload is MenuItemPayload &&
                (item as? MenuItemData)?.id == payload.id
    }

    /** The sheet's tabs, while its view exists. */
    var tabLayout: TabLayout? = null

    /** What the sheet shows. */
    val recommendationData: CartOosRecommendationData?
        get() = arguments?.getSerializable("CartOosRecommendationData") as? CartOosRecommendationData

    /** The sheet's button (shown while the sheet has button data), while its view exists. */
    var button: ZButton? = null

    /** The sheet's header (hidden until it has data): its title and subtitle. */
    lateinit var header: View
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            header = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                visibility = View.GONE
                title = ZTextView(context).also { addView(it) }
                subtitle = ZTextView(context).also { addView(it) }
            }.also { addView(it) }
            addView(ZTabsLayout(context).also {
                it.addOnTabSelectedListener(CartOosTabSelectedListener(this@CartOosRecommendationFragment))
                it.setTabSelectionListener(CartOosTabImpressionListener(this@CartOosRecommendationFragment))
                tabLayout = it
            })
            addView(ZButton(context).apply { visibility = View.GONE }.also { button = it })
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
        fun onButtonDataChanged(fragment: CartOosRecommendationFragment, data: ButtonData?) {
            val button = fragment.button ?: return
            button.visibility = if (data == null) View.GONE else View.VISIBLE
            button.setButtonData(data)
            button.setOnClickListener(MultiActionClickListener(7, fragment, data))
        }
    }
}
