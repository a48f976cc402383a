package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The menu's floating "menu" button: a tap opens the category list over the menu, another tap closes it. */
class MenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The category list that the button opens. */
    val menuDataContainer: View = FrameLayout(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    var isExpanded: Boolean = false
        private set

    fun handleClick() {
        if (isExpanded) collapse() else expand()
    }

    fun expand() {
        isExpanded = true
        menuDataContainer.visibility = View.VISIBLE
    }

    /** Closes the category list; [source] names what closed it. */
    fun collapse(source: String? = null) {
        isExpanded = false
        menuDataContainer.visibility = View.GONE
    }
}
