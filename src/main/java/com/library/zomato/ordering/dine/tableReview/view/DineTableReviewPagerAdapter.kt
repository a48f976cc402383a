package com.library.zomato.ordering.dine.tableReview.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewTabData

/** The table review page's tabs: one [DineTableReviewTabFragment] per tab of [tabDataList], kept in [fragmentMap] by the tab's id. */
class DineTableReviewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var tabDataList: List<DineTableReviewTabData> = emptyList()

    /** The tabs' pages made so far, by tab id. */
    val fragmentMap = HashMap<String, DineTableReviewTabFragment>()

    override fun getItemCount(): Int = tabDataList.size

    override fun createFragment(position: Int): Fragment =
        DineTableReviewTabFragment().also { page ->
            tabDataList[position].id?.let { fragmentMap[it] = page }
        }

    override fun getItemId(position: Int): Long = (tabDataList[position].id ?: position.toString()).hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tabDataList.indices.any { getItemId(it) == itemId }

    /** Shows the tabs of [tabDataList] again. */
    fun refreshTabs() = notifyDataSetChanged()
}
