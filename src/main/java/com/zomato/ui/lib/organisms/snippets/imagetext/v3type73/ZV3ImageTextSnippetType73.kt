/*
 * A FrameLayout showing V3ImageTextSnippetDataType73, whose click_action JSON field Gson reads
 * into actionItemData. From construction it passes its own clicks to a ClickRouter built from this
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The snippet showing [data]; a tap on it sends its action to [listener]. */
class ZV3ImageTextSnippetType73 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * This stays null until data is bound. The Listener callback takes a nullable action, which is
     * what data without click_action holds.
     */
    var data: V3ImageTextSnippetDataType73? = null

    init {
        setOnClickListener(ClickRouter(this, 17))
    }

    interface Listener {
        fun onZV3ImageTextSnippetType73Clicked(actionItemData: ActionItemData?)
    }
}

/** The server's data of [ZV3ImageTextSnippetType73]. */
class V3ImageTextSnippetDataType73(
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null
) : UniversalRvData, Serializable
