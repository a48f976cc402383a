package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import java.io.Serializable

/**
 * The nested part of a listing response: the header used when the page has none of its own, how
 * the list offers pull-to-refresh, and the page's polling settings as the server sent them.
 */
class GenericListingResponseData(
    @SerializedName("header")
    val headerTitle: HeaderData? = null,
    @SerializedName("pull_to_refresh")
    val pullToRefreshModel: PullToRefreshModel? = null,
    @SerializedName("polling_data")
    val pollingData: Any? = null
) : Serializable
