package com.library.zomato.ordering.menucart.views

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The mini cart sheet ([cartConfig]); its right button hands the button's action to [listener]. */
class MiniCartSheetFragment : BottomSheetDialogFragment() {
    var cartConfig: MiniCartConfig? = null
    var listener: Listener? = null

    interface Listener {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    /** A screen under the mini cart: told of the cart's item changes, the sheet's sliding and its actions. */
    interface MiniCartListener {
        fun onMenuItemUpdated(
            zMenuItem: ZMenuItem,
            zMenuGroup: ZMenuGroup,
            isSimpleVariation: Boolean,
            isFromAdd: Boolean,
            isFromBar: Boolean?
        )
        fun onSheetSlide(slideOffset: Float)
        fun onActionItemClicked(data: ActionItemData?)
        fun onCartStateChanged(result: Boolean)
    }

    /** Who hears the sheet open (expanded) or close (collapsed), and its sliding. */
    interface SheetListener {
        fun onSheetStateChanged(isExpanded: Boolean)
        fun onSheetSlide(slideOffset: Float)
    }

    var sheetListener: SheetListener? = null

    /** The page's app bar (expanded again when the sheet collapses), the sheet's arrow and the view that fades as it opens. */
    var appBarLayout: AppBarLayout? = null
    var arrowView: View? = null
    var fadeView: View? = null

    /** The status bar's colour goes from [startColor] (collapsed) to [endColor] (expanded) as the sheet slides. */
    val argbEvaluator = lazy { ArgbEvaluator() }
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.BLACK

    /** Whether the sheet is open, as its behaviour last settled. */
    var isExpanded: Boolean = false
        private set

    /** The sheet's behaviour (while it shows) tells the sheet's callback of its changes. */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.removeBottomSheetCallback(sheetCallback)
            behavior.addBottomSheetCallback(sheetCallback)
        }
    }

    private val sheetCallback by lazy { MiniCartSheetCallback(this) }

    /** The sheet's height on screen (0 before it is laid out). */
    fun getBottomSheetHeight(): Int = view?.height ?: 0

    /** The sheet's height while collapsed: its peek height (0 before it is laid out). */
    fun getCollapsedHeight(): Int {
        val parent = view?.parent as? View ?: return 0
        return BottomSheetBehavior.from(parent).peekHeight
    }

    companion object {
        /** [fragment]'s open state follows its behaviour's settled state. */
        @JvmStatic
        fun updateSheetState(fragment: MiniCartSheetFragment) {
            val behavior = (fragment.dialog as? BottomSheetDialog)?.behavior ?: return
            fragment.isExpanded = behavior.state == BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Closes the sheet (its close button). */
    fun closeSheet() = dismissAllowingStateLoss()

    /** A tap on the page behind the sheet closes it too. */
    fun handleParentClick() = closeSheet()
}

/** What the mini cart shows (from the server): its right button. */
class MiniCartConfig(
    @SerializedName("right_button") val rightButtonData: ButtonData? = null
) : Serializable
