/*
 * Holds the parsed JSON for a top area: an optional background animation from "bg_animation" and
 * an optional right icon from "right_icon".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null, so a missing key leaves them null; Java serialization needs both
 * field types serializable at runtime.
 */
data class TopContainerData(
    @SerializedName("bg_animation")
    @Expose
    val animationData: AnimationData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
) : Serializable
