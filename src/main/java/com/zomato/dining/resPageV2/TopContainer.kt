package com.zomato.dining.resPageV2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** The top block of the dining restaurant page; a tap on its bottom tag runs the tag's action. */
class TopContainer(
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null
) : Serializable
