package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A snippet that pages through its [items]. */
open class BaseViewPagerSnippetData(
    @SerializedName("items")
    open val items: List<Any?>? = null
) : Serializable
