package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A page that lists what a server call returned: its list ([recyclerView]) and the list's [adapter]. */
abstract class BaseApiFragment : BaseFragment() {
    abstract val adapter: UniversalAdapter
    abstract val recyclerView: RecyclerView
}
