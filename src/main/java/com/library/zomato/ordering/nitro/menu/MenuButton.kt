package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.utils.MiniCartHelper
import com.library.zomato.ordering.menucart.views.MiniCartConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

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
        get() = (menuDataContainer as ViewGroup).childCount > 0

    /** Opens the category list; [source] names what opened it. */
    fun show(source: String? = null) = expand()

    /** The list of the menu's rows shown in place of the category list while that has none (the mini cart). */
    private val miniCartList = MaxHeightRecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.visibility = View.GONE
        addView(it)
    }

    /** Opens the mini cart listing [items] (drawn by [miniCartAdapter]'s renderers once the mini cart is set up). */
    fun showMiniCart(items: List<UniversalRvData>?) {
        miniCartList.adapter = (miniCartAdapter ?: UniversalAdapter()).also { it.setData(items) }
        miniCartList.visibility = View.VISIBLE
        miniCartOverlay?.visibility = View.VISIBLE
        isExpanded = true
    }

    /** The mini cart's list, at most [miniCartMaxHeight] tall. */
    val miniCartRecyclerView: MaxHeightRecyclerView?
        get() = miniCartList

    /** The mini cart list's adapter, over the menu's renderers (set when the mini cart is set up). */
    var miniCartAdapter: UniversalAdapter? = null

    /** The dim layer behind the open mini cart (a tap on it closes the mini cart). */
    val miniCartOverlay: View? = View(context).also {
        it.setBackgroundColor(0x66000000)
        it.visibility = View.GONE
        addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Gives the button the page it floats over. */
    interface RootViewListener {
        fun getRootView(): View?
    }

    private var rootViewListener: RootViewListener? = null

    fun setRootViewListener(listener: RootViewListener?) {
        rootViewListener = listener
    }

    /** The tallest the mini cart's list grows: a share of the page's height (of the screen's before the page is laid out). */
    val miniCartMaxHeight: Int
        get() = ((rootViewListener?.getRootView()?.height?.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels) * MINI_CART_MAX_HEIGHT_RATIO).toInt()

    /** The page the mini cart belongs to: the mini cart refreshes only while that page is added. */
    var miniCartCommunicator: Fragment? = null

    /** The server's mini cart config, and its helper. */
    var miniCartConfig: MiniCartConfig? = null
    var miniCartHelper: MiniCartHelper? = null

    /** Whether the mini cart was set up (it is set up once). */
    val isMiniCartInitialised: Boolean
        get() = miniCartHelper != null

    /** The mini cart's rows are drawn again (while its page is added). */
    fun refreshMiniCart() {
        if (miniCartCommunicator?.isAdded == false) return
        miniCartAdapter?.notifyDataSetChanged()
    }

    /** The checkout button under the menu button: shown while the menu has a checkout type and the cart gives it a text. */
    val checkoutButton: TextView = TextView(context).also { it.visibility = View.GONE; addView(it) }

    /** The menu's checkout type the button is laid out for (null: the menu has no checkout). */
    var checkoutType: String? = null
        private set

    /** Lays the button out for the menu's checkout [type]. */
    fun setupViews(type: String?) {
        checkoutType = type
        updateCheckoutButtonVisibility()
    }

    /** Shows [text] on the checkout button (null or blank hides it). */
    fun setCheckoutButtonText(text: String?) {
        checkoutButton.text = text
        updateCheckoutButtonVisibility()
    }

    private fun updateCheckoutButtonVisibility() {
        checkoutButton.visibility = if (checkoutType != null && !checkoutButton.text.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    fun setCheckoutClickListener(listener: View.OnClickListener?) = checkoutButton.setOnClickListener(listener)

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

    /**
     * The checkout bar of a page that checks out from the button: the message over it, the picked
     * items' count, the price to pay and the old price (struck through), the taxes, and the line
     * under the price. Each part is gone while it has no text.
     */
    val checkoutBar: LinearLayout = LinearLayout(context).also {
        it.orientation = LinearLayout.VERTICAL
        addView(it)
    }
    val messageView: TextView = barText(checkoutBar)
    private val priceRow: LinearLayout = LinearLayout(context).also {
        it.orientation = LinearLayout.HORIZONTAL
        checkoutBar.addView(it)
    }
    val itemCountView: TextView = barText(priceRow)
    val priceView: TextView = barText(priceRow)
    val oldPriceView: TextView = barText(priceRow).also { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    val taxView: TextView = barText(priceRow)
    val priceFooterView: TextView = barText(checkoutBar)

    private fun barText(parent: ViewGroup): TextView = TextView(context).also {
        it.visibility = View.GONE
        parent.addView(it)
    }

    private fun showText(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Shows [count] picked items, with [extraText] after the number (no items: the count is gone).
     * When [animate] and the count changed, the count pops.
     */
    fun setItemCount(count: Int, extraText: String?, animate: Boolean) {
        val changed = itemCountView.text.toString() != countText(count, extraText)
        showText(itemCountView, if (count > 0) countText(count, extraText) else null)
        if (animate && changed && count > 0) {
            itemCountView.scaleX = 1.2f
            itemCountView.scaleY = 1.2f
            itemCountView.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
        }
    }

    private fun countText(count: Int, extraText: String?): String =
        if (extraText.isNullOrBlank()) count.toString() else "$count $extraText"

    /** Shows the price to pay. */
    fun setPrice(price: String?) = showText(priceView, price)

    /** Shows the price before the discount, struck through (gone when it is the price to pay). */
    fun setOldItemPrice(price: String?) = showText(oldPriceView, price?.takeIf { it != priceView.text.toString() })

    /** Shows the taxes beside the price (e.g. "+ taxes"). */
    fun setTax(tax: String) = showText(taxView, tax)

    /** Shows the line under the price. */
    fun setNextPriceFooter(text: String?) = showText(priceFooterView, text)

    /** Shows [message] over the bar, green when it is [positive] news (e.g. an offer unlocked), else grey. */
    fun setMessage(message: String, positive: Boolean) {
        showText(messageView, message)
        messageView.setTextColor(ContextCompat.getColor(context,
            if (positive) R.color.sushi_green_500 else R.color.sushi_grey_700))
    }

    /** The bar and its checkout button take taps only when [enabled]; a disabled bar is dimmed (fading when [animate]). */
    fun updateEnabledState(enabled: Boolean, animate: Boolean) {
        checkoutBar.isEnabled = enabled
        checkoutButton.isEnabled = enabled
        val alpha = if (enabled) 1f else 0.5f
        if (animate) checkoutBar.animate().alpha(alpha).setDuration(200L).start() else checkoutBar.alpha = alpha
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
        miniCartOverlay?.visibility = View.GONE
    }

    companion object {
        /** The mini cart's list is at most this share of the page's height. */
        const val MINI_CART_MAX_HEIGHT_RATIO = 0.6

        /** Closes [button]'s category list; [source] names what closed it ([animate] and [mode]: how, as the menu asks). */
        @JvmStatic
        fun collapse(button: MenuButton?, animate: Boolean, source: String?, mode: Int) {
            button?.collapse(source)
        }
    }
}
