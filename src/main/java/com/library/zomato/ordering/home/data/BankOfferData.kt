package com.library.zomato.ordering.home.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A bank offer that a snippet's tap opens: its header and its terms ([items]). */
class BankOfferData(
    @SerializedName("header")
    val headerData: HeaderData? = null,
    @SerializedName("items")
    val items: List<TextData>? = null
) : Serializable {
    /** The offer's title, subtitle, image, code ([tag]) and the button beside it. */
    class HeaderData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("subtitle")
        val subTitle: TextData? = null,
        @SerializedName("image")
        val image: ImageData? = null,
        @SerializedName("tag")
        val tag: TagData? = null,
        @SerializedName("right_button")
        val rightButton: ButtonData? = null
    ) : Serializable
}
