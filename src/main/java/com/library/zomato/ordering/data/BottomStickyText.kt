package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The text that sticks to the menu's bottom once the user has scrolled through enough of it ([config]). */
class BottomStickyText(
    @SerializedName("config") val config: Config? = null,
) : Serializable {
    /** [percentageMenuScroll]: the share (0 to 1) of the menu's items seen after which the text shows. */
    class Config(
        @SerializedName("percentage_menu_scroll") val percentageMenuScroll: Float? = null,
    ) : Serializable
}
