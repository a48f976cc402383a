package com.application.zomato.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuSearchBar
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * The binding of layout/activity_res_menu_cart: the restaurant page's floating view and button, its
 * bottom container, its header and its search bar (each null when the page does not show it).
 */
class ActivityResMenuCartBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    val floatingView: View? = root.findViewById(R.id.floating_view)
    val floatingButton: View? = root.findViewById(R.id.floating_button)
    val bottomContainer: View? = root.findViewById(R.id.bottom_container)
    val headerContainer: View? = root.findViewById(R.id.header_container)
    val searchBar: ResMenuSearchBar? = root.findViewById(R.id.res_menu_search_bar)
    /** The toolbar's title (the page's expanded title, once the header scrolls away). */
    val toolbarTitle: TextView? = root.findViewById(R.id.toolbar_title)

    /** The toolbar's row and the header synced under it once the page scrolls. */
    val rlTopToolbarContainer: View? = root.findViewById(R.id.rl_top_toolbar_container)
    val syncedContainer: View? = root.findViewById(R.id.synced_container)
    val syncedHeader: View? = root.findViewById(R.id.synced_header)
    /** The header's image and its buttons row. */
    val headerImage: View? = root.findViewById(R.id.header_image)
    val layoutButtons: View? = root.findViewById(R.id.layout_buttons)
    /** The toolbar's restaurant name and subtitle. */
    val title: TextView? = root.findViewById(R.id.title)
    val subtitle: TextView? = root.findViewById(R.id.subtitle)
    /** The header's loading shimmer. */
    val shimmer: ShimmerView? = root.findViewById(R.id.shimmer)

    /** The toolbar (over its title), hidden while the page loads. */
    val toolbar: Toolbar? = root.findViewById(R.id.toolbar)
    /** The shimmer over the whole page while it loads; its shapes follow the menu's kind. */
    val viewStubLayout: ShimmerView? = root.findViewById(R.id.view_stub_layout)

    /** The shimmer over the whole page while it loads (an included layout: [Shimmer.root]). */
    val fullPageShimmer: Shimmer? = root.findViewById<View>(R.id.full_page_shimmer)?.let { Shimmer(it) }

    class Shimmer(val root: View)
}
