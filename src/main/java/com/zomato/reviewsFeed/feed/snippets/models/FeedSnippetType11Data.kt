package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A feed post of type 11: its button. */
class FeedSnippetType11Data(@SerializedName("button") val buttonData: ButtonData? = null) : Serializable
