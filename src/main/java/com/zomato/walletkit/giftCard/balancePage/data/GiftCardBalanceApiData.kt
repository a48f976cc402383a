package com.zomato.walletkit.giftCard.balancePage.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import java.io.Serializable

/** The server's answer to the balance fetch: the page, or the snippet shown when it failed. */
class GiftCardBalanceApiData(
    @SerializedName("response")
    val response: GiftCardBalanceResponseData? = null,
    @SerializedName("error_snippet_data")
    val errorSnippetData: ViewPagerSnippetType3ItemData? = null
) : Serializable

/** The balance page: its header, snippets, transactions and blocker. */
class GiftCardBalanceResponseData(
    @SerializedName("header_data")
    val headerData: HeaderData? = null,
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,
    @SerializedName("transactions_data")
    val transactionsData: TransactionTabsData? = null,
    @SerializedName("blocker_data")
    val blockerData: BlockerData? = null
) : Serializable

/** The server's answer to a claim. */
class GiftCardClaimApiData(
    @SerializedName("response")
    val response: GiftCardClaimResponseData? = null
) : Serializable
