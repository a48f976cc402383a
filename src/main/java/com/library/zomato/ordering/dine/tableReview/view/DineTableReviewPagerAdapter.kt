package com.library.zomato.ordering.dine.tableReview.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewTabData

/** The table review page's tabs: one [DineTableReviewTabFragment] per tab of [tabDataList], kept in [fragmentMap] by the tab's id. */
class DineTableReviewPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
    var tabDataList: List<DineTableReviewTabData> = emptyList()

    /** The tabs' pages made so far, by tab id. */
    val fragmentMap = HashMap<String, DineTableReviewTabFragment>()

    override fun getItemCount(): Int = tabDataList.size

    override fun createFragment(position: Int): Fragment =
        DineTableReviewTabFragment().also { page ->
            tabDataList[position].id?.let { fragmentMap[it] = page }
        }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val id = tabDataList[position].id ?: return
        if (fragmentMap[id] == null) {
            (fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}") as? DineTableReviewTabFragment)?.let { fragmentMap[id] = it }
        }
    }

    override fun getItemId(position: Int): Long = (tabDataList[position].id ?: position.toString()).hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tabDataList.indices.any { getItemId(it) == itemId }

    /** Shows the tabs of [tabDataList] again. */
    fun refreshTabs() = notifyDataSetChanged()
}
