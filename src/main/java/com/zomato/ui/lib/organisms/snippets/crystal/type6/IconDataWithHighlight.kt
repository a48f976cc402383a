package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An icon of the crystal snippet type 6, marked by a highlight until it is tapped ([highlightConfigData]). */
class IconDataWithHighlight(
    @SerializedName("icon")
    val iconData: IconData? = null,
    @SerializedName("highlight_config")
    val highlightConfigData: HighlightConfigData? = null
) : Serializable {

    /** [shouldHide]: the highlight is no longer shown (set once the icon is tapped). */
    class HighlightConfigData(
        @SerializedName("should_hide")
        var shouldHide: Boolean? = null
    ) : Serializable
}
