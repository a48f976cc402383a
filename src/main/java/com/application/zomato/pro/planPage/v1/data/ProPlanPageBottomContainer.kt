package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The Pro plan page's bottom block (from the server): a ribbon over the page's buttons. */
class ProPlanPageBottomContainer(
    @SerializedName("ribbon")
    @Expose
    val ribbonData: RibbonData? = null,
    @SerializedName("buttons")
    @Expose
    val buttons: List<ButtonData>? = null
) : Serializable {
    /** The ribbon's text and background colour. */
    class RibbonData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
    ) : Serializable
}
