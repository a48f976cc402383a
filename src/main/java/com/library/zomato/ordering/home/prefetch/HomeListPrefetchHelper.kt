/*
 * Prefetches and caches search results for the tabs of a home list, keyed by tab item ids.
 * triggerPreFetch picks a window of tab items around the clicked tab and builds a key for each
 * with buildPrefetchKey. prefetchTab then cancels any earlier call and cached entry for that key
 * and enqueues a new Retrofit search call. Responses are stored through cacheSearchResponse, which
 * merges into or replaces the entry under the same key and trims it with sliceResultsFromTab.
 * Configs, cache durations, filters and tab lists are all looked up by currentTabId, so it must
 * hold the active tab before any of these calls.
 */
package com.library.zomato.ordering.home.prefetch

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.JsonUtils
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConfig
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.source.BaseSearchResultsRepoImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.utils.FilterUtils
import com.zomato.android.zcommons.search.data.ResultPreFetchConfig
import com.zomato.android.zcommons.utils.MapUtils
import com.zomato.arkit.helpers.ArSupportHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call

class HomeListPrefetchHelper(val searchApi: SearchApiClient? = null) {
    /**
     * Per-tab prefetch settings keyed by tab id; an entry here turns off the duration-only mode of
     * shouldPrefetchWithoutConfig.
     */
    var prefetchConfigs: HashMap<String, ResultPreFetchConfig>? = null
    /**
     * Per-tab cache lifetimes in milliseconds, added to prefetchedAt in isExpired; a missing entry
     * counts as zero.
     */
    var cacheDurations: HashMap<String, Long>? = null
    var coroutineScope: CoroutineScope? = null
    /**
     * Held weakly, so once the provider is collected the request carries no default params and the
     * filter key falls back to "".
     */
    var paramsProviderRef: WeakReference<FilterParamsProvider>? = null
    var prefetchJob: Job? = null
    var prefetchFlag: Boolean? = null
    /**
     * Cached results keyed by prefetch key: a plain item id, or "a->b" for a pair of ids.
     */
    val prefetchedResults = HashMap<String, PrefetchedResultModel>()
    val tabItems = HashMap<String, List<BaseTabSnippetItem>>()
    /**
     * In-flight calls under the same keys as prefetchedResults, so a newer fetch for a key can
     * cancel the older one.
     */
    val pendingRequests = HashMap<String, Call<SearchAPIResponse>?>()
    val resultTracker = HomeResultPreFetchTracker()
    val filtersByTab = HashMap<String, Set<String>>()
    val separator = "_"
    /**
     * Tab "0" is handled apart from all others in buildPrefetchKey, prefetchTab and
     * triggerPreFetch.
     */
    var currentTabId = "0"
    var isActive = true

    companion object {
        /**
         * Reads the action's JSON post body into a map; any parse exception is logged and gives
         * null.
         */
        fun parsePostBody(data: OpenTabActionData?): HashMap<*, *>? {
            return try {
                val postBody = data?.postBody
                JsonUtils.fromJson(HashMap<String, Any?>().javaClass, postBody) as? HashMap<*, *>
            } catch (e: Exception) {
                CrashLogger.logException(e)
                null
            }
        }
    }

    /**
     * Splits on "->": "12->34" gives ("12", "34"), "a->b->c" gives ("a", "b"), and a string
     * without an arrow gives null; a null input reaches split as null and also gives null.
     */
    fun splitArrowPair(s: String?): Pair<String?, String?>? {
        if (s?.indexOf("->") == -1) return null
        val split = s?.split("->")
        return if ((split?.size ?: 0) > 1) {
            Pair(
                split?.let { ListUtils.getItemSafely(0, it) },
                split?.let { ListUtils.getItemSafely(1, it) }
            )
        } else null
    }

    /**
     * Cancels every stored Call, empties the map so later fetches start clean, then cancels the
     * coroutine driving triggerPreFetch.
     */
    fun cancelPendingRequests() {
        pendingRequests.forEach { (_, v) ->
            v?.cancel()
        }
        pendingRequests.clear()
        prefetchJob?.cancel(null)
    }

    fun buildRequestParams(
        set: Set<String>?,
        data: OpenTabActionData?
    ): HashMap<String, Any?> {
        // Defaults go in first, then the filter set, then the parsed post body, so post body
        // entries are added last.
        val requestBody = HashMap<String, Any?>()
        MapUtils.addAll(requestBody, paramsProviderRef?.get()?.getDefaultParams())
        val filterKey = paramsProviderRef?.get()?.getFilterKey() ?: ""
        // An empty or null filter set falls back to the current tab's entry in filtersByTab (empty
        // when it has none), under the filter key, which is "" when no provider is attached.
        requestBody[filterKey] = when {
            set.isNullOrEmpty() -> filtersByTab[currentTabId].orEmpty()
            else -> set
        }
        if (data != null) {
            MapUtils.addAll(requestBody, parsePostBody(data))
        }
        return requestBody
    }

    /**
     * Returns the cached entry either way, but logs "pre_loaded_viewed" at most once per entry,
     * and only for a prefetched entry with a unique id; isTracked is set on the stored entry so
     * later calls skip the event.
     */
    fun getTrackedResult(s: String?): PrefetchedResultModel? {
        val prefetchedResult = prefetchedResults[s]
        if (prefetchedResult != null && !prefetchedResult.isTracked && prefetchedResult.resultUniqueId != null && prefetchedResult.isPrefetchedResult) {
            resultTracker.trackEvent(
                s ?: "",
                "pre_loaded_viewed",
                prefetchedResult.resultUniqueId!!,
                "",
                ""
            )
            prefetchedResults[s]?.isTracked = true
        }
        return prefetchedResult
    }

    /**
     * Tab data is picked by currentTabId as a list index; a non-numeric id throws, which is
     * logged, and the results come back unsliced.
     */
    fun sliceResultsFromTab(tabResult: PrefetchedResultModel): List<SnippetResponseData> {
        try {
            val tabData = tabResult.searchResponse?.tabsData
                ?.let { ListUtils.getItemSafely(currentTabId.toInt(), it) }
            val reloadBelowTab = tabData?.tabConfig?.reloadDataBelowTabRail ?: false
            // A snippet's id comes from its layout data, else from snippet data that is
            // IdentifiableData.
            val tabIndex = tabResult.results.indexOfFirst { snippet ->
                val id = snippet.layoutData?.id ?: (snippet.snippetData as? IdentifiableData)?.id
                id != null && id == tabData?.tabConfig?.id
            }
            // With reload-below-tab on and a snippet matching the tab's config id, results are cut
            // to start at that snippet: [H, T, X, Y] with T matching gives [T, X, Y].
            if (reloadBelowTab && tabIndex in 0 until tabResult.results.size) {
                return tabResult.results.subList(
                    fromIndex = tabIndex,
                    toIndex = tabResult.results.size
                )
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        return tabResult.results
    }

    /**
     * A random long, the separator, then the current epoch milliseconds.
     */
    fun generateUniqueId(): String = Random().nextLong().toString() + separator + System.currentTimeMillis()

    fun shouldPrefetch(): Boolean {
        val config = prefetchConfigs?.get(currentTabId)
        // && binds tighter than ||: a present config that is not disabled, or no config and a
        // positive cache duration.
        return config != null && config.shouldDisablePrefetching != true || shouldPrefetchWithoutConfig()
    }

    fun hasResults(tabId: String): Boolean {
        val result = prefetchedResults[tabId]
        return result != null && result.searchResponse != null && !ListUtils.isNullOrEmpty(result.results)
    }

    /**
     * Missing entries, entries without a response and entries not valid now never count as
     * expired.
     */
    fun isExpired(s: String?): Boolean {
        if (prefetchedResults.containsKey(s).not()){
            return false
        }
        val prefetchedResult = prefetchedResults[s]
        if (prefetchedResult == null || prefetchedResult.searchResponse == null || !prefetchedResult.isValidNow) {
            return false
        }
        return when {
            // A non-prefetched entry counts as expired at once unless the tab runs on cache
            // duration alone.
            !prefetchedResult.isPrefetchedResult && !shouldPrefetchWithoutConfig() -> true
            else -> {
                // With prefetchedAt 1000 and a 500 ms duration, the entry expires after time 1500;
                // with no duration it expires one millisecond later.
                val expiryTime = prefetchedResult.prefetchedAt +
                    (cacheDurations?.get(currentTabId) ?: 0L)
                System.currentTimeMillis() > expiryTime
            }
        }
    }

    fun buildPrefetchKey(
        s: String?,
        s1: String?,
        s2: String?,
        s3: String?
    ): Pair<String?, Boolean> {
        var prefetchKey: String?
        var shouldTrigger: Boolean
        // On tab "0" a pair of ids forms "s->s3" only when the item is s2; other items (all of
        // them without a pair) use their own id, and only those beside a pair return true.
        if (currentTabId == "0") {
            if (s2 == null || s3 == null) {
                prefetchKey = s
                shouldTrigger = false
            } else if (s == s2) {
                prefetchKey = "$s->$s3"
                shouldTrigger = false
            } else {
                prefetchKey = s ?: ""
                shouldTrigger = true
            }
        } else {
            // On any other tab the key is always "s2->s", pair id first, and never triggers.
            prefetchKey = "$s2->$s"
            shouldTrigger = false
        }
        return Pair(prefetchKey, shouldTrigger)
    }

    fun shouldPrefetchWithoutConfig(): Boolean {
        val config = prefetchConfigs?.get(currentTabId)
        val duration = cacheDurations?.get(currentTabId)
        // Any config for the tab gives false; without one, only a positive cache duration gives
        // true.
        return config?.let { false } ?: (duration != null && duration > 0)
    }

    fun trackPrefetchedResult(s: PrefetchedResultModel?, eventType: String?) {
        // Nothing is tracked unless the entry has both a result id and a unique id.
        val i = s?.resultId ?: return
        val s2 = s.resultUniqueId ?: return
        resultTracker.trackRefetch(i, s2, eventType)
    }

    fun prefetchTab(s: PrefetchedResultModel?, s1: String?, item: BaseTabSnippetItem?, s2: String?, z: Boolean) {
        // Recovers the item id that buildPrefetchKey put in the key: on tab "0" the first part of
        // a pair (or the whole key without one), elsewhere the second part, so "12->34" names item
        // "12" on tab "0" and item "34" on tab "3".
        val arrowPair = splitArrowPair(s1)
        var otherTabId: String? = arrowPair?.first
        val secondPart: String? = arrowPair?.second
        val itemId = if (currentTabId == "0") {
            if (otherTabId == null || secondPart == null) s1
            else otherTabId
        } else {
            secondPart
        }
        val clickActionId = item?.id
        // An item with no id, or one that the key does not name, is not fetched; the id
        // comparison ignores case.
        if (clickActionId == null || !clickActionId.equals(itemId, true)) return
        if (isExpired(s1)) return
        s1?.let {
            // The old call and cached entry for this key are dropped before refetching, so a late
            // response from the earlier call is not kept as current.
            pendingRequests[it]?.cancel()
            pendingRequests.remove(it)
        }
        s1?.let { prefetchedResults.remove(it) }
        if (s != null) {
            // The replaced entry is reported with the event type passed in as s2.
            trackPrefetchedResult(s, s2)
        }
        val safeResultId = s1 ?: ""
        val openTabData = item.clickAction?.actionData as? OpenTabActionData
        val previousParams = s?.searchResponse?.previousSearchParams
        val previousParamsV2 = s?.searchResponse?.previousSearchParamsV2
        val apiVersion = OrderSchedulingConfig.version
        // A refetch of a cached response reuses its applied filters; a first fetch takes params
        // from the item's open-tab action post body.
        val requestMap = if (s?.searchResponse != null) {
            buildRequestParams(s.appliedFilterList, null)
        } else {
            buildRequestParams(null, openTabData)
        }
        val callback = BaseSearchResultsRepo.SearchResultsAPIRequestData(
            lat = null,
            long = null,
            userSearch = null,
            previousSearchParams = previousParams,
            previousSearchParamsV2 = previousParamsV2,
            isEventTypeIncluded = false,
            requestMap = requestMap,
            version = apiVersion,
            searchResultType = RequestType.PRE_FETCH
        )

        // Initiate the request and process the response using an inner ResponseCallback
        var events: Call<SearchAPIResponse>? = null
        // The result key, the previous entry and the trigger flag from buildPrefetchKey go to the
        // response callback.
        val b = PrefetchCallback(this, safeResultId, s, z)
        // The body-based call is used only when both the stored preference (default true) and the
        // remote config flag are true; otherwise params go into the URL query string.
        if (BasePreferencesManager.getBoolean("disable_akamai_caching", true) &&
            FirebaseRemoteConfig.getInstance().getValue("disable_akamai_caching_firebase").asBoolean()) {
            val searchApiRequestMap = BaseSearchResultsRepoImpl.getRequestParamsMap(callback)
            // With no searchApi the call is null, nothing is enqueued and null is stored as the
            // pending call.
            events = searchApi?.fetchSearchResultsWithBody(
                "${callback.searchResultType.url}",
                searchApiRequestMap,
                BasePreferencesManager.getString("is-ar-capable", "0"),
                BasePreferencesManager.getBoolean("current_app_notification_permission", false),
                ArSupportHelper.getSupportStatus()
            )
            events?.enqueue(BaseSearchResultsRepoImpl.ResponseCallback(b))
        } else {
            val queryParams = BaseSearchResultsRepoImpl.getQueryString(callback)
            val finalUrl = "${callback.searchResultType.url}?$queryParams"
            events = searchApi?.fetchSearchResults(
                finalUrl,
                BasePreferencesManager.getString("is-ar-capable", "0"),
                ArSupportHelper.getSupportStatus()
            )
            events?.enqueue(BaseSearchResultsRepoImpl.ResponseCallback(b))
        }
        // Any call stored under this key by now is cancelled before the new one takes its place.
        pendingRequests[safeResultId]?.cancel()
        pendingRequests[safeResultId] = events
    }

    fun triggerPreFetch(s: String?, s1: String?, s2: String?, z: Boolean) {
        // Nothing is prefetched without a last clicked id.
        val safeLastClickedId = s ?: return
        prefetchJob = coroutineScope?.launch {
            val eventType = if (z) {
                "filter_changed"
            } else {
                "tab_changed"
            }
            val tabList = tabItems[currentTabId]
            fun indexOfId(key: String): Int? =
                tabList?.indexOfFirst { key.equals(it.id, true) }
            // Without a pair, the window centres on the last clicked id; with a pair it centres on
            // s1 on tab "0" and on s2 on other tabs, matching ids without regard to case.
            fun tabIndex(): Int? {
                return if (s1 == null || s2 == null) {
                    indexOfId(safeLastClickedId)
                } else {
                    if (currentTabId == "0") indexOfId(s1)
                    else indexOfId(s2)
                }
            }

            val idx = tabIndex()
            val tabConfig = prefetchConfigs?.get(currentTabId)
            val edgeCount = tabConfig?.edgeTabPrefetchCount ?: 0
            val midCount = tabConfig?.midTabPrefetchCount ?: 0
            // Index of the last tab item, or null when the tab has no list.
            val total = tabList?.size?.let { it - 1 }

            // With 10 items: an unfound id gives 0..0, index 0 gives 0..edgeCount, index 9 with
            // edgeCount 2 gives 7..9, index 5 with midCount 2 gives 3..7. With no list, idx and
            // total are both null and equal, so the range is 0..0.
            val (startIndex, endIndex) = when {
                idx == -1 -> Pair(0, 0)
                idx == 0 -> Pair(0, edgeCount)
                idx == total -> if (idx != null) Pair(idx - edgeCount, idx) else Pair(0, 0)
                else -> {
                    val start = idx?.minus(midCount) ?: 0
                    Pair(start, start + midCount * 2)
                }
            }

            val map = prefetchedResults
            for (i in startIndex..endIndex) {
                // Indexes outside the list go to ListUtils.getItemSafely, and a null item gives an
                // empty id, which prefetchTab then skips.
                val item = tabList?.let { ListUtils.getItemSafely(i, it) }
                val currentItemId = item?.id ?: ""
                val (keyToCheck, shouldFetch) = buildPrefetchKey(
                    currentItemId,
                    safeLastClickedId,
                    s1,
                    s2
                )
                prefetchTab(
                    s = map[keyToCheck],
                    s1 = keyToCheck,
                    item = item,
                    s2 = eventType,
                    z = shouldFetch
                )
            }

            // Forced ids are fetched only on a filter change, in addition to the window.
            if (z) {
                val forcedIds = prefetchConfigs?.get(currentTabId)?.forcedPreFetchIds
                if (forcedIds != null && !ListUtils.isNullOrEmpty(forcedIds)){
                    for (id in forcedIds) {
                        val tabItem = tabList?.find { it.id.equals(id, false) }
                        val (keyToCheck, shouldFetch) = buildPrefetchKey(
                            id,
                            safeLastClickedId,
                            s1,
                            s2
                        )
                        prefetchTab(
                            s = map[keyToCheck],
                            s1 = keyToCheck,
                            item = tabItem,
                            s2 = eventType,
                            z = shouldFetch
                        )
                    }
                }
            }
        }
        prefetchJob?.start()
    }

    interface FilterParamsProvider {
        fun getDefaultParams(): HashMap<String, Any>
        fun getFilterKey(): String?
    }

    fun cacheSearchResponse(
        resultId: String?,
        response: SearchAPIResponse,
        isPrefetchResult: Boolean?,
        searchResultType: RequestType,
        resultUniqueId: String?
    ) {
        // An existing entry is updated in place, keeping its unique id and prefetchedAt; otherwise
        // a new entry is built.
        resultId ?: return
        if (prefetchedResults.containsKey(resultId)) {
            val cachedResult = prefetchedResults[resultId] as PrefetchedResultModel
            val updatedResults = ArrayList<SnippetResponseData>()
            val oldResults = cachedResult.results
            // Load-more on a non-empty cache appends the new page to the old results and keeps the
            // old filter info.
            if (!ListUtils.isNullOrEmpty(cachedResult.results) && searchResultType == RequestType.LOAD_MORE) {
                updatedResults.addAll(cachedResult.results)
            } else {
                cachedResult.filterInfo = response.filterInfo
                cachedResult.appliedFilterList = cachedResult.filterInfo
                    ?.let { FilterUtils.getAppliedFilters(it) } ?: HashSet()
                // On a filter change whose response starts with a filter info card and whose
                // filter info asks to reload below the rail, old results up to the old card are
                // kept: old [A, B, card, C] and new [card2, D] give [A, B, card2, D].
                if (searchResultType == RequestType.FILTERS) {
                    val reloadFilterInfo = cachedResult.filterInfo?.reloadDataBelowFilterRail
                    val currentSnippetId = response.results?.firstOrNull()?.layoutData?.snippetType
                    if (reloadFilterInfo == true && currentSnippetId == "filter_info_card") {
                        val filterInfoCardTypeIndex =
                            oldResults.indexOfFirst { it.layoutData?.snippetType == "filter_info_card" }
                        val validIndex = when (filterInfoCardTypeIndex) {
                            in 0 until oldResults.size -> {
                                filterInfoCardTypeIndex
                            }
                            else -> {
                                null
                            }
                        }
                        validIndex?.let { index ->
                            updatedResults.addAll(oldResults.subList(0, index))
                        }
                    }
                }
            }
            // In every other case the new results replace the old ones.
            response.results?.let { updatedResults.addAll(it) }
            cachedResult.searchResponse = response
            cachedResult.results = updatedResults
            // A null flag keeps the entry's earlier prefetched state.
            cachedResult.isPrefetchedResult = isPrefetchResult ?: cachedResult.isPrefetchedResult
            cachedResult.isValidNow = true
            // Trimming runs after the merge, so it sees the combined list.
            cachedResult.results = ArrayList(sliceResultsFromTab(cachedResult))
            prefetchedResults[resultId] = cachedResult
            return
        } else {
            val model = PrefetchedResultModel().apply {
                this.isPrefetchedResult = isPrefetchResult ?: false
                this.searchResponse = response
                this.filterInfo = response.filterInfo
                this.appliedFilterList = this.filterInfo?.let { FilterUtils.getAppliedFilters(it) } ?: HashSet()
                this.resultId = resultId
                this.currentState = null
                this.isValidNow = true
                // A caller-given unique id is kept; otherwise one is generated so tracking events
                // can name this entry.
                this.resultUniqueId = resultUniqueId ?: generateUniqueId()
                this.prefetchedAt = System.currentTimeMillis()
                if (!ListUtils.isNullOrEmpty(response.results)) {
                    // An empty or null result list leaves the model's default results before
                    // trimming.
                    this@apply.results = ArrayList<SnippetResponseData>(response.results!!)
                }
                this@apply.results = ArrayList(sliceResultsFromTab(this@apply))
            }
            prefetchedResults[resultId] = model
        }
    }
}
