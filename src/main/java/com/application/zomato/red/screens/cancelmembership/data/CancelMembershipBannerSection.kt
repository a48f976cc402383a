package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import java.io.Serializable

/** A banner section of the refund page: an image-and-text snippet. */
class CancelMembershipBannerSection(
    @SerializedName("banner_data")
    val bannerData: V3ImageTextSnippetType34Data? = null
) : Serializable
