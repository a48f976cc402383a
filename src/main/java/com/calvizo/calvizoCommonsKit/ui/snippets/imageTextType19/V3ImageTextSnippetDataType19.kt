package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The image-text snippet V3 type 19: its title. */
class V3ImageTextSnippetDataType19(
    @SerializedName("title") var title: TextData? = null
) : Serializable
