package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet

/** One card of a restaurant's feed: its header, whether it can be shared, and its bottom separator. */
abstract class FeedRecyclerViewData : ClickRouter {
    @JvmField
    @SerializedName("header")
    var feedHeaderSnippetData: FeedHeaderSnippet.Data? = null

    @SerializedName("show_share_button")
    var showShareButton: Boolean = false

    @SerializedName("bottom_separator_type")
    var bottomSeperatorType: Int = 0

    @SerializedName("show_bottom_separator")
    var isShowBottomSeparator: Boolean = false

    fun showShareButton(): Boolean = showShareButton
}
