package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * The customisation page of a menu item; [progressView] shows while its data loads, [noContentView]
 * when there is nothing to show.
 */
class MenuCustomizationFragment : Fragment() {
    lateinit var progressView: View
    lateinit var noContentView: NoContentView

    /** The mini cart sheet shown over the page, while it shows. */
    var miniCartFragment: MiniCartSheetFragment? = null

    /** The page's error text. */
    lateinit var errorView: com.zomato.ui.atomiclib.atom.ZTextView

    fun getErrorTextView(): android.widget.TextView = errorView
}
