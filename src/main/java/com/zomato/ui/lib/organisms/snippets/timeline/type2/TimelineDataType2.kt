package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of a timeline row (type 2): its [footer], whose container may hold a right icon with an action. */
class TimelineDataType2(
    @SerializedName("footer")
    val footer: Footer? = null
) : UniversalRvData, Serializable {

    class Footer(
        @SerializedName("container")
        val footerContainer: FooterContainer? = null
    ) : Serializable

    class FooterContainer(
        @SerializedName("right_icon")
        val rightIcon: IconData? = null
    ) : Serializable
}
