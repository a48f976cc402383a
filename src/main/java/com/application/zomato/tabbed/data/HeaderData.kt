package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The side drawer's header: title, subtitle, an image whose action a tap on the header runs, and its
 * background picture.
 */
class HeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("image")
    val image: ImageData? = null,
    /** The header's background picture, shown at its aspect ratio across the drawer's width. */
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    /** The row at the header's bottom; a tap on it runs its click action. */
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    /** What a tap on the header runs. */
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    /** The banner at the header's top; a tap on it (or its right icon) runs its action. */
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    /** The button under the header. */
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : Serializable
