package com.zomato.walletkit.wallet.dashboard.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A part of the wallet dashboard as the server sends it: the page's [header], its [results]
 * snippets, whether a next part follows ([hasMore], asked with [postbackParams]), and an action
 * to run once it is shown ([actionItemData]).
 */
class ZWalletDashboardResponse(
    @SerializedName("header")
    val header: ZWalletHeaderData? = null,
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,
    @SerializedName("has_more")
    val hasMore: Boolean? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @SerializedName("action")
    val actionItemData: ActionItemData? = null,
) : Serializable
