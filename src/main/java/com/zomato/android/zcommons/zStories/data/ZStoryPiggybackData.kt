package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/**
 * A story handed to the stories screen with the page that opened it: its [type], [storyId], the
 * [postBody] its fetch sends and, once fetched, its [lockDownStoryData].
 */
class ZStoryPiggybackData(
    val type: Int = 0,
    val storyId: String? = null,
    val postBody: String? = null,
    var lockDownStoryData: ZStoryCollection? = null,
    /** The story's collection as the opening action already holds it. */
    val storyCollection: ZStoryCollection? = null,
    /** The action that opened the story. */
    val clickActionData: OpenStoryClickActionData? = null
) : Serializable
