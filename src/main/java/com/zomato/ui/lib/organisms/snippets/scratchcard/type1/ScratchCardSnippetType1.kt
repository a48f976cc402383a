package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import java.io.Serializable

/**
 * The scratch card snippet type 1 showing [currentData]; a tap goes to [interaction], with the
 * screen's [clickSource] when the card has no click action of its own.
 */
class ScratchCardSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
    var clickSource: String? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: ScratchCardSnippetDataType1? = null

    interface Interaction {
        fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

        /** A tap on the card's scratch card [data] from [clickSource]. */
        fun onZV2ImageTextSnippetType40Clicked(clickSource: String?, data: ScratchSnippetData?)
    }
}

/** The server's data of [ScratchCardSnippetType1]: its click action and the scratch card itself. */
class ScratchCardSnippetDataType1(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("data")
    val data: ScratchSnippetData? = null
) : UniversalRvData, Serializable {
    /** How opaque the card's image is; a played scratch card blocker shows it fully (1). */
    var imageAlpha: Float? = null
}
