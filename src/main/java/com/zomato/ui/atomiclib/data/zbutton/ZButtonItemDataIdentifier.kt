package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.SerializedName

/** What a [ZButtonItemData] button is for. */
enum class ZButtonItemDataIdentifier {
    /** The button opens the O2 (delivery) menu. */
    @SerializedName("open_o2_menu")
    OPEN_O2_MENU
}
