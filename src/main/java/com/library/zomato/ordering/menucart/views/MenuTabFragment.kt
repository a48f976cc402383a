package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A tab of the menu page: its rows in a list under a sticky header. */
class MenuTabFragment : Fragment() {

    var adapter: UniversalAdapter? = null
    lateinit var recyclerView: RecyclerView
    lateinit var stickyHeaderContainer: FrameLayout
    val handler = Handler(Looper.getMainLooper())
    var viewModel: MenuTabFragmentViewModelImpl? = null

    /** How long an auto-add waits for the scroll to settle when the init model is ready, and otherwise. */
    val delayWithInit = 300L
    val delayDefault = 800L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.requireViewById<RecyclerView>(R.id.menu_tab_rv)
        stickyHeaderContainer = view.requireViewById<FrameLayout>(R.id.sticky_header_container)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        viewModel?.autoScrollToSectionLD?.observe(viewLifecycleOwner, MenuTabSectionObserver(this, 0))
    }

    /** The menu item of the row at [position], if that row is one. */
    fun getMenuItem(position: Int): MenuItemData? = adapter?.getItem(position) as? MenuItemData

    /** Hands a stepper change to every row, whose renderer applies it. */
    fun updateStepper(payload: Any) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
    }

    companion object {
        /** The cart changed: every row of [fragment] is drawn again with the new quantities. */
        @JvmStatic
        fun handleCartEvent(fragment: MenuTabFragment) {
            fragment.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }

        /** Whether the tabs still offer the similar-restaurants menu; off once the user tapped it. */
        @JvmStatic
        var showSimilarResMenuOnTab = true
    }
}
