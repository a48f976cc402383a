/*
 * Clears the menu filter for a tab whenever the pager selects that tab's page. Scroll events are
 * ignored.
 */
package com.library.zomato.ordering.menucart.views

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.data.ZMenuTab

class MenuTabPageListener(val fragment: MenuFragment, val tabs: ArrayList<ZMenuTab>) :
    ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Positions of -1 or past the end of the list are ignored; with three tabs, position 3
        // does nothing. A null view model also skips the clear.
        if (position != -1) {
            if (position < tabs.size) {
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.onClearFilter(tabs[position].getId())
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        offset: Float,
        offsetPixels: Int,
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
