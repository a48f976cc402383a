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

        /** The row's loader spins in [progressColor] (null: its own colour). */
        class PROGRESS(val progressColor: Int? = null) : PayloadLoadingView()

        /** A filter load failed ([error] is its message): a retry loads the filtered page again. */
        class FILTER_ERROR(val error: String? = null) : PayloadLoadingView()

        /**
         * A tab load failed ([error] is its message, shown in [messageColor] on [bgColor] with its
         * retry in [retryColor]): a retry loads the tab again.
         */
        class TAB_REFRESH_ERROR(
            val error: String? = null,
            val bgColor: Int? = null,
            val messageColor: Int? = null,
            val retryColor: Int? = null,
        ) : PayloadLoadingView()
    }
}
