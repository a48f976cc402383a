package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The gold banner row of the search list: its [bannerData] (the banner's button). */
class GoldBannerViewModel(var bannerData: BannerData? = null) {

    class BannerData(
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
