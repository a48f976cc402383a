package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The offers that the order-tracking page shows over its map, at its marker's place: the offer
 * cards, the timeline whose first item names the offer, the offer pill's button and how often a
 * card's button shimmers.
 */
class CrystalOffersData(
    @SerializedName("marker")
    val markerData: ZLatLng? = null,
    @SerializedName("timeline_data_v2")
    val timelineDataV2: TimelineData? = null,
    @SerializedName("offer_pill_button")
    val offerPillButton: ButtonData? = null,
    @SerializedName("offers")
    val offers: List<SnippetResponseData>? = null,
    @SerializedName("config")
    val config: CrystalOffersConfig? = null
) : Serializable

/** How the offer cards behave: a card's button shimmers at most [shimmerMaxCount] times. */
class CrystalOffersConfig(
    @SerializedName("shimmer_max_count")
    val shimmerMaxCount: Int? = null
) : Serializable
