package com.application.zomato.user.bookmarks

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button of the bookmarks page; a tap runs its [clickAction]. */
class BookmarksButtonData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
