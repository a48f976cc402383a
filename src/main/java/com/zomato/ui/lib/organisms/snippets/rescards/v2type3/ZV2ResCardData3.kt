package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * The restaurant card of type v2 3: its image carousel, whether it may be scrolled by hand and the
 * tag on the image's bottom right.
 */
class ZV2ResCardData3(
    @SerializedName("carousel") val carouselData: CarouselData? = null,
    @SerializedName("enable_scrolling") var enableScrolling: Boolean = true,
    @SerializedName("id") val id: String? = null,
    @SerializedName("circular_icon") val circularIconData: IconData? = null,
    @SerializedName("image_bottom_right_tag") val imageBottomRightTag: TagData? = null,
) : Serializable {
    /** The card's carousel: whether it turns by itself. */
    class CarouselData(@SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean = false) : Serializable
}
