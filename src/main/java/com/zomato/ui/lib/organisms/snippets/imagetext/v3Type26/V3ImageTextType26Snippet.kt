/*
 * The add icon is a plain child view created and attached while the snippet is built, with its own
 * ClickRouter; the data class nests the overlay container whose click action has the type the
 * listener's method takes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The snippet showing [data]; a tap on its overlay's add icon goes to [listener]. */
class V3ImageTextType26Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V3ImageTextSnippetDataType26? = null

    /**
     * Built during property initialization, so it is the frame's first child and draws beneath any
     * child added later.
     */
    val addIcon = View(context).also {
        addView(it)
        // Inside also the icon is it, so this is the snippet: the router is built around the
        // snippet, not the icon.
        it.setOnClickListener(ClickRouter(this, 13))
    }

    interface Listener {
        /**
         * Its parameter has the type of OverlayContainer.clickAction, not the whole data.
         */
        fun onV3ImageTextType26AddIconClick(clickAction: ActionItemData?)
    }
}

/** The server's data of [V3ImageTextType26Snippet]: the overlay over its image. */
class V3ImageTextSnippetDataType26(
    @SerializedName("overlay_container")
    val overlayContainer: OverlayContainer? = null
) : UniversalRvData, Serializable {
    /**
     * Serializable like the outer data, so serializing the snippet data does not stop at this
     * field.
     */
    class OverlayContainer(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
