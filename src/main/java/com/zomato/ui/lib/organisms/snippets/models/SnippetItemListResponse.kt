package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import java.io.Serializable

/** A snippet whose data is a list of items of one kind, and the tracking rows of the list itself. */
class SnippetItemListResponse<T>(
    @SerializedName("items")
    val itemList: List<T>? = null,
    @SerializedName("tracking_data")
    @JvmField val trackingDataList: List<TrackingData>? = null
) : TrackingDataProvider, Serializable {

    override fun getTrackingDataList(): List<TrackingData>? = trackingDataList
}
