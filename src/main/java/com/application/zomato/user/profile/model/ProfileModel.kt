package com.application.zomato.user.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.Tab
import java.io.Serializable

/** The user's profile as the server sends it: its section tabs. */
class ProfileModel(
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null
) : Serializable
