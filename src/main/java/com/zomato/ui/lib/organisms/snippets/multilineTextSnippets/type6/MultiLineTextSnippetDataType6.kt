package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of a multi-line text snippet (type 6): its middle container, which a tap expands or collapses. */
class MultiLineTextSnippetDataType6(
    @SerializedName("mid_container")
    val midContainer: MidContainer? = null
) : UniversalRvData, Serializable {

    /** The middle container: 1 when expanded, 0 when collapsed. */
    class MidContainer(
        @SerializedName("is_expanded")
        var isExpanded: Int? = null,
        /** The icon that expands or collapses the container. */
        @SerializedName("end_icon")
        val endIcon: IconData? = null
    ) : Serializable
}
