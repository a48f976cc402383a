/*
 * Defines a tappable frame snippet and its server data, whose only field is the action a tap may
 * run; the view keeps the latest data in a settable field and installs its click handler once, at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener] with its click action. */
class V2ImageTextType51Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V2ImageTextSnippetDataType51? = null

    init {
        // The handler is given the view itself rather than its data, and any later
        // setOnClickListener call on this view replaces it.
        setOnClickListener(SnippetClickListener(this, 9))
    }

    interface Listener {
        fun onButtonClicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [V2ImageTextType51Snippet]. */
class V2ImageTextSnippetDataType51(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
