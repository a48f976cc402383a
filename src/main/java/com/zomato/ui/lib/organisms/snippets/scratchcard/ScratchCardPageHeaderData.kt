package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of the scratch card page: its title. */
class ScratchCardPageHeaderData(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
