package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The footer of an accordion or timeline snippet: its right icon, whose tap runs the icon's action. */
class FooterContainer(
    @SerializedName("right_icon")
    val rightIcon: IconData? = null
) : Serializable
