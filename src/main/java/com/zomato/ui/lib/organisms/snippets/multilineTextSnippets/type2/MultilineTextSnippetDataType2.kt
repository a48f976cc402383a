package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import java.io.Serializable

/** The data of a multi-line text snippet (type 2): its top container with a button, drawn on a card. */
class MultilineTextSnippetDataType2(
    @SerializedName("top_container")
    val topContainer: TopContainer? = null
) : UniversalRvData, Serializable {
    /** The card's spacing and corners, set by the page that lists the snippet. */
    var cardUIData: CardUIData? = null

    class TopContainer(
        @SerializedName("button")
        val button: ButtonData? = null
    ) : Serializable
}
