package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

/** The stories a page hands to the stories screen when one is tapped: [stories], from [selectedIndex] on. */
class ZStoriesPiggybackWrapper(
    val stories: List<ZStoryPiggybackData>? = null,
    val selectedIndex: Int = 0
) : Serializable {
    /** The story shown now (the selected one until the user moves on). */
    var currentIndex: Int = selectedIndex
}
