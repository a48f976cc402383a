package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener] with its end button's action (else its own). */
class V2ImageTextType65Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V2ImageTextSnippetDataType65? = null

    init {
        setOnClickListener(SnippetClickListener(this, 10))
    }

    interface Listener {
        fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType65?)
    }
}

/** The server's data of [V2ImageTextType65Snippet]. */
class V2ImageTextSnippetDataType65(
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable {
    /** The row under the snippet, with its end button. */
    class BottomContainer(@SerializedName("end_button") val endButtonData: ButtonData? = null) : Serializable
}
