package com.application.zomato.collections.v14.models

import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of a collection: its title, subtitle, count of places and image, and the cards of its places ([results]). */
class CollectionApiResponseV2(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("results") val results: List<HomeSmallCardData>? = null,
) : Serializable
