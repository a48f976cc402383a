package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The menu's floating "menu" button: a tap opens the category list over the menu, another tap closes it. */
class MenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The category list that the button opens. */
    val menuDataContainer: View = FrameLayout(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    /** The category list's height (0 until it is laid out). */
    val menuDataContainerHeight: Int
        get() = menuDataContainer.height

    var isExpanded: Boolean = false
        private set

    /** Whether the category list has its rows yet. */
    val hasData: Boolean
        get() = (menuDataContainer as android.view.ViewGroup).childCount > 0

    /** Opens the category list; [source] names what opened it. */
    fun show(source: String? = null) = expand()

    /** The list of the menu's rows shown in place of the category list while that has none (the mini cart). */
    private val miniCartList = androidx.recyclerview.widget.RecyclerView(context).also {
        it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        it.visibility = View.GONE
        addView(it)
    }

    /** Opens the mini cart listing [items]. */
    fun showMiniCart(items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?) {
        miniCartList.adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter().also { it.setData(items) }
        miniCartList.visibility = View.VISIBLE
        isExpanded = true
    }

    fun handleClick() {
        if (isExpanded) collapse() else expand()
    }

    fun expand() {
        isExpanded = true
        menuDataContainer.visibility = View.VISIBLE
    }

    /** The hint the button shows next to it (e.g. "Next" once an overlay closed). */
    val nextMessageView: TextView = TextView(context).also { it.visibility = View.GONE; addView(it) }

    /** Shows [message] as the button's hint; null or blank hides it. */
    fun setNextMessage(message: String?) {
        nextMessageView.text = message
        nextMessageView.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** Sets the button's [visibility] (View.VISIBLE, INVISIBLE or GONE), fading over [durationMs] when it is above 0. */
    fun setVisibilityState(visibility: Int, durationMs: Int) {
        if (durationMs <= 0) {
            this.visibility = visibility
            return
        }
        val showing = visibility == View.VISIBLE
        if (showing) {
            alpha = 0f
            this.visibility = View.VISIBLE
        }
        animate().alpha(if (showing) 1f else 0f).setDuration(durationMs.toLong())
            .withEndAction { this.visibility = visibility; alpha = 1f }.start()
    }

    /** Closes the category list; [source] names what closed it. */
    fun collapse(source: String? = null) {
        isExpanded = false
        menuDataContainer.visibility = View.GONE
        miniCartList.visibility = View.GONE
    }

    companion object {
        /** Closes [button]'s category list; [source] names what closed it ([animate] and [mode]: how, as the menu asks). */
        @JvmStatic
        fun collapse(button: MenuButton?, animate: Boolean, source: String?, mode: Int) {
            button?.collapse(source)
        }
    }
}
