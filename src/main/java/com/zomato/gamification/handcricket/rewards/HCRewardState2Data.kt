package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A hand-cricket reward in its second state: its animated image, whose tap runs its action. */
class HCRewardState2Data(
    @SerializedName("animated_image") val animatedImage: IconData? = null,
    /** The image in the reward's centre; its tap runs its click action. */
    @SerializedName("center_image") val centerImage: ImageData? = null,
) : Serializable
