package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's snippet where one option is chosen (e.g. pinned over the instructions page): its [title]. */
class ChooseOneSnippetType1Data(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
