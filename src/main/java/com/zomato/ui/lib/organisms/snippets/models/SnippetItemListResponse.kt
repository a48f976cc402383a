package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A snippet whose data is a list of items of one kind. */
class SnippetItemListResponse<T>(
    @SerializedName("items")
    val itemList: List<T>? = null
) : Serializable
