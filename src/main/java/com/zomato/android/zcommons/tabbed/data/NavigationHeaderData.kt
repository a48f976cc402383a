package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A page's navigation bar from the server: its background colour, back icon, title and end buttons. */
class NavigationHeaderData(
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @SerializedName("left_icon")
    val leftIconData: IconData? = null,
    @SerializedName("title")
    val titleData: TextData? = null,
    /** The buttons at the bar's end (a header button shows the first). */
    @SerializedName("right_buttons")
    val rightButtons: List<ZButtonFontWithBadgeCountData>? = null,
) : Serializable
