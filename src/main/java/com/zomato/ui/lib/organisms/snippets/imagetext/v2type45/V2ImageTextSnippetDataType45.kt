package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An image-text snippet (v2 type 45) with a top part that the user taps. */
class V2ImageTextSnippetDataType45(
    @SerializedName("top_container")
    val topContainer: TopContainer? = null
) : Serializable {

    /** The top part; a tap on it is tracked unless the server turned that off. */
    class TopContainer(
        @SerializedName("disable_click_tracking")
        val isClickTrackingDisabled: Boolean? = null
    ) : Serializable {
        fun disableClickTracking(): Boolean = isClickTrackingDisabled == true
    }
}
