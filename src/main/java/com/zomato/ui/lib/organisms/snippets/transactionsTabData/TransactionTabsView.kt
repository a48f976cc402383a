/*
 * Shows transaction categories as a scrollable row of tabs whose custom title views restyle with
 * selection. setData stores the data and calls setupTabs, which rebuilds every tab. This view is
 * its own selection listener, so selection changes flow through updateTabSelection, which writes
 * isSelected back into the shared category objects and rebinds the title. Selecting a new tab
 * reports its category and the empty-state block to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

class TransactionTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    val interaction: TransactionTabInteraction? = null,
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener, SnippetDataBinder<TransactionTabsData> {
    private var tabsData: TransactionTabsData? = null
    /**
     * Index of the tab last marked selected. onTabSelected compares against it to drop repeat
     * selections, and both updateTabSelection and setupTabs write it.
     */
    var currentlySelectedTabPosition = 0
    val marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    val marginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    init {
        // Registering itself means every selection change runs the callbacks below, including
        // selections made by addTab while tabs are being built.
        addOnTabSelectedListener(this)
        isTabIndicatorFullWidth = false
        tabMode = MODE_SCROLLABLE
        clipToPadding = true
        setTabRippleColorResource(android.R.color.transparent)
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.sushi_black))
    }

    override fun onTabSelected(tabData: Tab?) {
        if (tabData != null) {
            // Selecting the tab that is already current and marked selected does nothing, so the
            // callback never fires twice for one tab. A null tab skips this check.
            if (currentlySelectedTabPosition == tabData.position &&
                tabsData?.transactionCategoriesData?.let { ListUtils.getItemSafely(tabData.position, it) }?.isSelected == true)
                return
        }

        updateTabSelection(tabData, true)

        tabsData?.transactionCategoriesData?.let {
            // A null tab falls back to the first category, and an index outside the list gives
            // null, so no callback fires.
            val selectedTabItem = ListUtils.getItemSafely(tabData?.position ?: 0, it)
            selectedTabItem?.let { itemData ->
                interaction?.onTransactionTabSelected(itemData, tabsData?.tabsEmptyStateData)
            }
        }
    }

    /**
     * Clears the category's isSelected flag and greys the title, but leaves
     * currentlySelectedTabPosition unchanged.
     */
    override fun onTabUnselected(tab: Tab?) {
        updateTabSelection(tab, false)
    }

    override fun onTabReselected(tab: Tab?) {}

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)

        // The custom view's parent is the tab's container. Clearing its minimum width keeps short
        // titles narrow, and padding and margin are set only when it has LinearLayout params.
        val tabC = tab.customView?.parent as? LinearLayout
        tabC?.apply {
            minimumWidth = 0
            val lp = tabC.layoutParams as? LinearLayout.LayoutParams
            lp?.let {
                tabC.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                it.marginEnd = marginEnd
            }
        }
    }

    @SuppressLint("InflateParams")
    fun setupTabs(items: List<TransactionCategoryData>?) {
        // Old tabs are cleared first, so repeated setData calls replace the tabs rather than
        // append to them.
        removeAllTabs()

        val lp = layoutParams
        if (lp is LinearLayout.LayoutParams) {
            lp.height = resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            layoutParams = lp
        }

        items?.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(R.layout.tab_snippet_type_3_item, null, false)
            bindTabTitle(view, item)
            val tab = newTab()
            tab.customView = view
            // Adding a tab as selected can run onTabSelected before the next line records the
            // index. For example, with the position at 0 and item 2 selected, 0 ≠ 2, so the tab is
            // restyled and reported.
            addTab(tab, index, item.isSelected ?: false)
            if (item.isSelected == true) {
                currentlySelectedTabPosition = index
            }
        }

    }

    fun updateTabSelection(tab: Tab?, isSelected: Boolean) {
        if (isSelected) {
            // The position is recorded before the early returns below, so it changes even when
            // there is no custom view or matching category. A null tab counts as 0.
            currentlySelectedTabPosition = tab?.position ?: 0
        }

        val customView = tab?.customView ?: return
        val itemData = tabsData?.transactionCategoriesData?.let { ListUtils.getItemSafely(tab.position, it) } ?: return
        itemData.isSelected = isSelected
        bindTabTitle(customView, itemData)
    }

    companion object {
        /**
         * Selected items get type value 24 in black and the others 14 in grey 600. A view without
         * a title ZTextView is left untouched.
         */
        fun bindTabTitle(itemView: View, item: TransactionCategoryData) {
            val titleTV = itemView.findViewById<ZTextView>(R.id.title)

            titleTV?.let {
                AtomicViewUtils.setTextData(titleTV, ZTextData.create(
                    if (item.isSelected == true) 24 else 14,
                    TextData(item.titleData?.text),
                    textColorRes = if (item.isSelected == true) R.color.sushi_black else R.color.sushi_grey_600
                ))
            }
        }
    }

    interface TransactionTabInteraction {
        fun onTransactionTabSelected(category: TransactionCategoryData, emptyStateData: TabsEmptyStateData? = null)
    }

    override fun setData(data: TransactionTabsData?) {
        tabsData = data
        // Null data is still stored, but the existing tabs stay in place.
        data ?: return

        setupTabs(data.transactionCategoriesData)
    }
}
