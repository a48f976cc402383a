/*
 * FragmentStatePagerAdapter returns either a saved page or a new one from getItem through
 * instantiateItem. Each TabsFragment it returns is recorded by position, and destroyItem drops it,
 * so getFragmentAt, which the home's pull-to-refresh uses, yields only pages the pager still
 * holds.
 */
package com.application.zomato.tabbed.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.android.zcommons.tabbed.data.Tab

/** One [TabsFragment] per home tab. */
class HomePagerAdapter(fragmentManager: FragmentManager, val tabs: List<Tab>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = HashMap<Int, TabsFragment>()

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = TabsFragment.newInstance(tabs[position])

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].title

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { if (it is TabsFragment) fragments[position] = it }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removed before the superclass releases the page, so getFragmentAt no longer returns it.
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /** The page's fragment while the pager holds it, else null. */
    fun getFragmentAt(position: Int): TabsFragment? = fragments[position]
}
