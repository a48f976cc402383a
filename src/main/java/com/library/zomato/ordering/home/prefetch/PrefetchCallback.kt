package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.NetworkCallback

/**
 * The answer of one tab's prefetch call: the page is kept under [resultId] as a prefetched result
 * (its call no longer pending), keeping the list state of the result it replaces
 * ([previousResult]); [shouldTrack] (a tab of the first rail fetched under its own id) also tracks
 * that it was loaded. A failure (a cancelled call too) is only logged.
 */
class PrefetchCallback(
    private val helper: HomeListPrefetchHelper,
    private val resultId: String,
    private val previousResult: PrefetchedResultModel?,
    private val shouldTrack: Boolean,
) : NetworkCallback<SearchAPIResponse> {
    override fun onSuccess(response: SearchAPIResponse) {
        helper.pendingRequests.remove(resultId)
        if (!helper.isActive) return
        helper.cacheSearchResponse(resultId, response, true, RequestType.PRE_FETCH, null)
        val result = helper.prefetchedResults[resultId] ?: return
        result.currentState = previousResult?.currentState
        val uniqueId = result.resultUniqueId ?: return
        if (shouldTrack) helper.resultTracker.trackEvent(resultId, "pre_loaded", uniqueId, "", "")
    }

    override fun onFailure(e: Throwable?) {
        e?.let { CrashLogger.logException(it) }
    }
}
