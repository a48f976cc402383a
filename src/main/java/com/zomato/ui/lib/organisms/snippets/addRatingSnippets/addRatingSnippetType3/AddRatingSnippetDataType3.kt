package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The add-rating snippet of type 3: the items to rate and its "view all" config (how many show at first, and its button). */
class AddRatingSnippetDataType3(
    @SerializedName("items") val items: List<TextData>? = null,
    @SerializedName("view_all_config") val viewAllConfig: ViewAllConfig? = null,
    /** The toggle's icons: shown while collapsed, and while expanded. */
    @SerializedName("collapsed_icon") val collapsedIcon: IconData? = null,
    @SerializedName("expand_icon") val expandIcon: IconData? = null,
    /** Whether all the items show. */
    var isExpanded: Boolean = false,
) : UniversalRvData, Serializable {
    class ViewAllConfig(
        @SerializedName("initial_count") val initialCount: Int? = null,
        @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    ) : Serializable
}
