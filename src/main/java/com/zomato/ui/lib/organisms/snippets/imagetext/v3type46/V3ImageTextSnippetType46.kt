package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v3 type 46 showing [currentData]; a tap hands its click action to [interaction]. */
class V3ImageTextSnippetType46 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V3ImageTextSnippetDataType46? = null

    interface Interaction {
        fun onZV3ImageTextSnippetType46Clicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [V3ImageTextSnippetType46]. */
class V3ImageTextSnippetDataType46(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
