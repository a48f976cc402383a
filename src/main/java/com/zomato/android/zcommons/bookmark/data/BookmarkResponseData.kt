package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a bookmark: the bookmark's id. */
class BookmarkResponseData(
    @SerializedName("bookmark_id")
    val bookmarkId: String? = null,
) : Serializable
