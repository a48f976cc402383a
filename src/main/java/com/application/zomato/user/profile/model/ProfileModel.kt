package com.application.zomato.user.profile.model

import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.Tab
import java.io.Serializable

/** The user's profile as the server sends it: its header and its section tabs. */
class ProfileModel(
    @SerializedName("header")
    @Expose
    val header: UserProfileHeaderViewModel? = null,
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null
) : Serializable
