package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

/**
 * The stories a page hands to the stories screen when one is tapped: [zStoryPiggybackList], from
 * [clickedZStoryPosition] on.
 */
class ZStoriesPiggybackWrapper(
    val zStoryPiggybackList: List<ZStoryPiggybackData>? = null,
    val clickedZStoryPosition: Int = 0,
    /** The orientation the stories show in (null: the screen's own). */
    val orientation: String? = null
) : Serializable {
    val stories: List<ZStoryPiggybackData>?
        get() = zStoryPiggybackList

    /** The story shown now (the tapped one until the user moves on). */
    var currentIndex: Int = clickedZStoryPosition
}
