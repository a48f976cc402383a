package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A referral scratch card: its title and subtitle. */
class ReferralScratchCardData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null
) : Serializable
