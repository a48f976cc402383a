package com.library.zomato.ordering.dine.tableReview.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One tab of the table review page: its [id] (which its rows' updates name) and its [title]. */
class DineTableReviewTabData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
