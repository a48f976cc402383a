package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * The customisation sheet of a menu item; [progressView] shows while its data loads, [noContentView]
 * when there is nothing to show.
 */
class MenuCustomizationFragment : BottomSheetDialogFragment() {
    lateinit var progressView: View
    lateinit var noContentView: NoContentView

    /** The mini cart sheet shown over the page, while it shows. */
    var miniCartFragment: MiniCartSheetFragment? = null

    /** The page's error text. */
    lateinit var errorView: com.zomato.ui.atomiclib.atom.ZTextView

    fun getErrorTextView(): android.widget.TextView = errorView

    /** Hides the keyboard and takes the focus off the page's text fields. */
    fun hideKeyboardAndClearFocus() {
        com.zomato.commons.helpers.CommonsViewHelper.hideKeyboard(context, view)
        view?.findFocus()?.clearFocus()
    }

    companion object {
        /** The sheet for the item [customizationHelperData] names. */
        @JvmStatic
        fun newInstance(customizationHelperData: CustomizationHelperData): MenuCustomizationFragment =
            MenuCustomizationFragment().apply { arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData) }
    }
}
