package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/**
 * The tab snippet type 5: a row of tabs that scrolls (mode 0) or fits the width (mode 1), each titled by its
 * click action's title; the selected one shows selected, and a tap on another selects it.
 */
class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseTabSnippetView(context, attrs) {
    val tabLayout = TabLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    private val tapListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = selectTab(tab.position)

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun setData(data: BaseTabSnippet?) {
        super.setData(data)
        // The tabs are drawn without telling the listener: only a tap picks a tab.
        tabLayout.removeOnTabSelectedListener(tapListener)
        tabLayout.removeAllTabs()
        data?.items?.forEach { item ->
            val title = (item.clickAction?.actionData as? TitleDataProvider)?.titleData?.text
            tabLayout.addTab(tabLayout.newTab().setText(title), item.isSelected == true)
        }
        tabLayout.addOnTabSelectedListener(tapListener)
    }

    /** TabLayout.MODE_SCROLLABLE (0) or MODE_FIXED (1). */
    fun setTabMode(mode: Int) {
        tabLayout.tabMode = mode
    }

    /** The rail's tabs follow [viewPager]'s pages (and a tapped tab turns the pager). */
    fun setupWithViewPager(viewPager: ViewPager?) {
        tabLayout.setupWithViewPager(viewPager)
    }

    /** The tab at [index] of the rail, or null. */
    fun getTabAt(index: Int): TabLayout.Tab? = tabLayout.getTabAt(index)
}
