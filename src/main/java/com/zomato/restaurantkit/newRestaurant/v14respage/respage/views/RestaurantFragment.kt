/*
 * Builds its view in code: a vertical LinearLayout holding a CollapsingToolbarLayout and then an
 * AppBarLayout, which contains a BaseTabSnippetView. Other classes reach these views through the
 * three fields. The fields are set in onCreateView and cleared in onDestroyView, so they are null
 * outside that span and callers must null-check them.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** The restaurant page's content: the collapsing toolbar, and the app bar that holds the page's tab snippet. */
class RestaurantFragment : Fragment() {

    var collapsingToolbar: CollapsingToolbarLayout? = null
    var appBarLayout: AppBarLayout? = null
    var tabSnippetView: BaseTabSnippetView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The toolbar is added first, so it sits above the app bar in the vertical layout.
        collapsingToolbar = CollapsingToolbarLayout(context).also { root.addView(it) }
        val appBar = AppBarLayout(context).also { root.addView(it); appBarLayout = it }
        tabSnippetView = BaseTabSnippetView(context).also { appBar.addView(it) }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the references lets the old views be collected while the fragment object itself
        // lives on, for example on the back stack.
        collapsingToolbar = null
        appBarLayout = null
        tabSnippetView = null
    }
}
