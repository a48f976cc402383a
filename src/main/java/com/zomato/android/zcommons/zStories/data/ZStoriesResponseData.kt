package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer for a set of stories: its [storyCollections]. */
class ZStoriesResponseData(
    @SerializedName("story_collections")
    val storyCollections: List<ZStoryCollection>? = null
) : Serializable

/** One story (a collection of pages) by its [id]. */
class ZStoryCollection(
    @SerializedName("id")
    val id: String? = null
) : Serializable
