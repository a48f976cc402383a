package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a tab rail prefetches its neighbours' results: off when [shouldDisablePrefetching]; how many
 * tabs beside the clicked one (at an edge, [edgeTabPrefetchCount]; in the middle,
 * [midTabPrefetchCount] on each side), and tabs fetched on every filter change.
 */
class ResultPreFetchConfig(
    @SerializedName("disable_prefetching")
    val shouldDisablePrefetching: Boolean? = null,
    @SerializedName("edge_tab_prefetch_count")
    val edgeTabPrefetchCount: Int? = null,
    @SerializedName("mid_tab_prefetch_count")
    val midTabPrefetchCount: Int? = null,
    @SerializedName("forced_prefetch_ids")
    val forcedPreFetchIds: List<String>? = null,
) : Serializable
