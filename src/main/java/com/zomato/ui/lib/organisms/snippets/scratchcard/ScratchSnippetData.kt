package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The scratch card itself: what it reveals once scratched. */
class ScratchSnippetData(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
