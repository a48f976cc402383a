package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The add-on recommendations sheet; [onDismissAction] runs once it is closed by its button. */
class AddOnRecommendationFragment : BottomSheetDialogFragment() {
    var onDismissAction: (() -> Unit)? = null

    /** The sheet's view model, the checkout's listener, and whether checkout was tapped (set before the sheet closes). */
    var viewModel: AddOnRecommendationViewModel? = null
    var onCheckoutListener: (() -> Unit)? = null
    var isCheckoutClicked: Boolean = false

    /** The screen that shows the add-ons sheet. */
    interface Communicator

    /** The recommended add-ons' list ([adapter]), above the sheet's [footerContainer] and [bottomContainer]. */
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var footerContainer: View? = null
    var bottomContainer: View? = null

    /** The sheet's root view, and the most of the screen's height that the sheet takes outside full screen. */
    var rootContainer: View? = null
    var heightRatio = 0.6

    /** Whether the sheet takes the whole screen, as its model says. */
    fun isFullScreenMode(): Boolean =
        (arguments?.getSerializable(ARG_MODEL) as? OpenAddOnRecommendationModel)?.isFullScreen == true

    /** The sheet opens [height] pixels tall (its peek height). */
    fun updateSheetHeight(height: Int) {
        val parent = view?.parent as? View ?: return
        BottomSheetBehavior.from(parent).peekHeight = height
    }

    /** The sheet's action button (its checkout), and the divider over it. */
    var actionButton: ZButton? = null
    var dividerView: View? = null

    /** Whether the sheet shows inside its page (added to a container) rather than as a dialog. */
    fun isInlineMode(): Boolean = !showsDialog

    /** Shows the add-ons' list (the section expanded). */
    fun showExpandedState() {
        recyclerView?.visibility = View.VISIBLE
    }

    /** Hides the add-ons' list (the section collapsed to its button). */
    fun showCollapsedState() {
        recyclerView?.visibility = View.GONE
    }

    /** Whether the add-ons show in a grid (else in a single column). */
    fun isGridLayout(): Boolean = recyclerView?.layoutManager is GridLayoutManager

    companion object {
        const val ARG_MODEL = "add_on_recommendation_model"

        /** The sheet for [model] (kept in its arguments). */
        @JvmStatic
        fun newInstance(model: OpenAddOnRecommendationModel): AddOnRecommendationFragment =
            AddOnRecommendationFragment().apply { arguments = Bundle().apply { putSerializable(ARG_MODEL, model) } }
    }
}
