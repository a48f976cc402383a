package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a refresh event of the ZPL page carries: the sub tab it is for ([subTabTrackId]; a tab not
 * in front refreshes only for its own) and whether the page shows its loader (and clears its list)
 * while it loads again.
 */
class ZPLRefreshPageData(
    @SerializedName("sub_tab_track_id") val subTabTrackId: String? = null,
    @SerializedName("should_show_loader") val shouldShowLoader: Boolean? = null,
) : Serializable
