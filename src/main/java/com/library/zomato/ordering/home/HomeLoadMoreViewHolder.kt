package com.library.zomato.ordering.home

import android.content.Context
import android.widget.ProgressBar
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

/** The home list's load-more row (a loader), for [provider]'s list; [PayloadLoadingView] says how the row looks or which load it retries. */
class HomeLoadMoreViewHolder(
    context: Context,
    val provider: SimpleUniversalLoadMoreProvider,
) : BaseLoadMoreViewHolder(ProgressBar(context)) {
    sealed class PayloadLoadingView {
        /** Result shimmers on [bgColor] while the page loads below its filters. */
        class SHIMMER(val bgColor: Int) : PayloadLoadingView()

        /** A filter load failed: a retry loads the filtered page again. */
        object FILTER_ERROR : PayloadLoadingView()

        /** A tab load failed: a retry loads the tab again. */
        object TAB_REFRESH_ERROR : PayloadLoadingView()
    }
}
