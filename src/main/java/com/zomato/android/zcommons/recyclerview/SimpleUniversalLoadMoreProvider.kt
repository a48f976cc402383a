package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

/**
 * What a list's adapter asks when it reaches its end or its load-more row's retry is tapped:
 * whether more can load ([hasMoreItems]) and to load it ([onLoadMoreRequested], with the row's
 * payload on a retry).
 */
abstract class SimpleUniversalLoadMoreProvider {
    abstract fun getLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder

    abstract fun onLoadMoreRequested(userData: Any?)

    abstract fun hasMoreItems(): Boolean
}
