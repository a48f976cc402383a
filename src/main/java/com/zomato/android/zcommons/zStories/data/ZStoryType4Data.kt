package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A type-4 story page: the icons at its top right and the container at its bottom; its tracking rows are tracked on a tap on it. */
class ZStoryType4Data(
    @SerializedName("right_icons_container")
    @Expose
    val rightIconsContainer: RightIconsContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ZStoriesTopContainer? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : BaseTrackingData(), Serializable {

    /** The page's top-right icons: the share icon, whose action shares the story. */
    class RightIconsContainer(
        @SerializedName("share_icon")
        @Expose
        val shareIcon: IconData? = null,
        @SerializedName("more_icon")
        @Expose
        val moreIcon: IconData? = null
    ) : Serializable
}
