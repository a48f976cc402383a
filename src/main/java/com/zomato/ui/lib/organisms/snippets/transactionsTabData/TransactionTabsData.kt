package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The transaction tabs (one per category) and what a tab without transactions shows. */
class TransactionTabsData(
    @SerializedName("categories")
    val transactionCategoriesData: List<TransactionCategoryData>? = null,
    @SerializedName("empty_state")
    val tabsEmptyStateData: TabsEmptyStateData? = null
) : UniversalRvData, Serializable
