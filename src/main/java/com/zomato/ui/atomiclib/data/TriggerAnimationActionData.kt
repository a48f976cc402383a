package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** The data of a "trigger_animation" action: the full-page Lottie to play. */
class TriggerAnimationActionData(
    @SerializedName("lottie")
    var lottie: AnimationData? = null
) : Serializable
