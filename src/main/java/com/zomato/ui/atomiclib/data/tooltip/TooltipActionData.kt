package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip that an action shows over a view.
 */
class TooltipActionData(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
