package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One tab of the home screen: its page in the pager and its item in the bottom bar. */
class Tab(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtabs")
    @Expose
    val subtabs: List<Subtab>? = null,
    /** The header's animation (a Lottie file among the app's assets); none leaves it hidden. */
    @SerializedName("header_animation")
    @Expose
    val headerAnimation: String? = null
) : Serializable
