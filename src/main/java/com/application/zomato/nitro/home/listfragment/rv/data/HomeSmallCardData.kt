package com.application.zomato.nitro.home.listfragment.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A small card of a list: its title and subtitle, a count (e.g. of a collection's places), its image and the action of a tap. */
class HomeSmallCardData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @SerializedName("id") val id: String? = null,
) : UniversalRvData, Serializable
