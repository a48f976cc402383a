package com.zomato.reviewsFeed.obp

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The base of the order-based pages; their failure view retries through [onRetryClicked]. */
abstract class ObpBaseFragment : Fragment() {
    abstract fun onRetryClicked()

    /** The page's main-thread handler, made on first use (delayed list updates run on it). */
    val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /** The adapter of the page's list, once the list is made. */
    var adapter: UniversalAdapter? = null

    /** The page's failure view (while the page shows one). */
    var noContentView: NoContentView? = null
}
