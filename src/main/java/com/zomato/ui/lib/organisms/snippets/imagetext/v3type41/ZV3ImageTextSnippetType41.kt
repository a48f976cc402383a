package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** V3 image-text snippet 41 with tag pills; a tap on a pill hands its action to [interaction]. */
class ZV3ImageTextSnippetType41 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun handleV341PillsClickAction(actionItemData: ActionItemData?)
    }

    companion object
}

/** A pill of the snippet (from the server): its text and the action a tap runs. */
class CustomTagData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") private val clickAction: ActionItemData? = null
) : Serializable {
    fun getClickAction(): ActionItemData? = clickAction
}
