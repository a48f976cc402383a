package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Opens the scratch card of reward [id]. */
class ScratchCardDetailData(
    @SerializedName("id")
    val id: Int? = null
) : Serializable
