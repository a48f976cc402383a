package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** What a search page tracks alongside its results. */
class SearchTrackingHelperData : Serializable
