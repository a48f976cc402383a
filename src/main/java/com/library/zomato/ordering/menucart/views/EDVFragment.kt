package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The dish's detail page (EDV), opened as a sheet over the menu; its review button shows the
 * dish's reviews text, its checkout button goes to the cart.
 */
class EDVFragment : BottomSheetDialogFragment() {
    lateinit var reviewButton: TextView
        private set
    lateinit var checkoutButton: ZButton
        private set

    val viewModel: EDVViewModel? by lazy { ViewModelProvider(this)[EDVViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        reviewButton = TextView(inflater.context).also { root.addView(it) }
        checkoutButton = ZButton(inflater.context).also { root.addView(it) }
        return root
    }

    /** The ids of the pages added to the page's flow, in order. */
    val pageIds = ArrayList<String?>()

    /** Adds the page [pageId] after the pages shown (the view model counts it). */
    fun addFragments(pageId: String?) {
        pageIds.add(pageId)
        viewModel?.pageCount = pageIds.size + 1
    }

    /** Leaves the page: the cart the user started on it is dropped. */
    fun discardCart() {
        dismissAllowingStateLoss()
    }

    companion object
}
