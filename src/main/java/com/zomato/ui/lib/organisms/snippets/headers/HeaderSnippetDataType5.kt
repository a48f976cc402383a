package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The page header snippet (type 5): its collapsed bar's [title] and [button], and the part shown
 * while the header is expanded ([expandedSnippetData]).
 */
class HeaderSnippetDataType5(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("button")
    val button: ButtonData? = null,
    @SerializedName("expanded_snippet")
    val expandedSnippetData: ExpandedSnippetData? = null
) : Serializable {
    /** The expanded header: its image and title. */
    class ExpandedSnippetData(
        @SerializedName("image")
        val image: ImageData? = null,
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
