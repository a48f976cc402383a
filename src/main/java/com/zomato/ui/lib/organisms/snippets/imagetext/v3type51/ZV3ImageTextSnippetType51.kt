package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener] with its bottom button's action (else its own). */
class ZV3ImageTextSnippetType51 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V3ImageTextSnippetDataType51? = null

    init {
        setOnClickListener(SnippetClickListener(this, 14))
    }

    interface Listener {
        fun onV3Type51ButtonClicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [ZV3ImageTextSnippetType51]. */
class V3ImageTextSnippetDataType51(
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
