package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The cart's action sheet, shown over a cart page: a list of the cart's rows with the page's view
 * model and renderers, and its own keyboard footer while a row is edited. Its lists scroll at
 * [SCROLL_SPEED] milliseconds per inch.
 */
class CartActionBottomSheet : BottomSheetDialogFragment() {

    /** The view model of the cart page that shows the sheet. */
    var cartViewModel: CartFragmentViewModel? = null
    lateinit var adapter: UniversalAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var smoothScroller: LinearSmoothScroller

    /** The sheet's button under its rows (shown once it has a text). */
    lateinit var bottomButton: ZButton

    /** The footer shown on top of the keyboard (added to the sheet's root while the keyboard shows). */
    val keyboardFooterView: KeyboardFooterView by lazy {
        KeyboardFooterView(requireContext()).apply { id = R.id.footer_container }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cartPage = parentFragment as? BaseCartFragment
        cartViewModel = cartPage?.getCartViewModel()
        adapter = UniversalAdapter(cartPage?.getRenderers().orEmpty())
        smoothScroller = TopSmoothScroller(inflater.context)
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = this@CartActionBottomSheet.adapter
        }
        bottomButton = ZButton(inflater.context).apply { visibility = View.GONE }
        return FrameLayout(inflater.context).apply {
            id = R.id.cart_root
            addView(recyclerView)
            addView(bottomButton, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            ))
        }
    }

    /** The sheet's close button: the sheet goes away. */
    fun onCloseClicked() = dismiss()

    /** Runs an action of the sheet's buttons through the cart page's view model. */
    fun handleClickAction(action: ActionItemData) {
        cartViewModel?.handleActionItem(action, "cart_action_sheet")
    }

    companion object {
        /** Milliseconds to scroll one inch (densityDpi pixels). */
        const val SCROLL_SPEED = 100f

        /** The density assumed when the display metrics are unknown. */
        const val DEFAULT_DENSITY_DPI = 160

        /** The id of the blank row that keeps the sheet's last rows above the keyboard. */
        const val KEYBOARD_SPACE_ID = "keyboard_space"
    }
}
