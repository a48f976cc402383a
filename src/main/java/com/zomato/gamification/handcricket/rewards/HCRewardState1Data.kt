package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A reward of the hand-cricket rewards page: its [image], whose tap runs the image's click action. */
class HCRewardState1Data(
    @SerializedName("image")
    val image: ImageData? = null,
) : Serializable
