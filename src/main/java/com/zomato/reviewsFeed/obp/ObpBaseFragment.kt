package com.zomato.reviewsFeed.obp

import androidx.fragment.app.Fragment

/** The base of the order-based pages; their failure view retries through [onRetryClicked]. */
abstract class ObpBaseFragment : Fragment() {
    abstract fun onRetryClicked()

    /** The page's main-thread handler, made on first use (delayed list updates run on it). */
    val handlerLazy: Lazy<android.os.Handler> = lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    /** The adapter of the page's list, once the list is made. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    /** The page's failure view (while the page shows one). */
    var noContentView: com.zomato.android.zcommons.nocontentview.NoContentView? = null
}
