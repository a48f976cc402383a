package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A horizontal rail whose rows snap into place; [scrollData] says which row it brings into view. */
open class BaseHorizontalSnapRvData(
    @SerializedName("scroll_data")
    val scrollData: ScrollData = ScrollData(),
) : UniversalRvData, Serializable {

    /** The row to bring into view ([scrollToPos]); [shouldResetScroll] holds the rail where it is once. */
    class ScrollData(
        @SerializedName("scroll_to_pos")
        var scrollToPos: Int? = null,
        @SerializedName("should_reset_scroll")
        var shouldResetScroll: Boolean = false,
    ) : Serializable
}
