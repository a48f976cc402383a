package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** V3 image-text snippet 32: a tap runs its [data]'s click action, else steps its quantity up, through [listener]. */
class ZV3ImageTextSnippetType32 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: Data? = null
    var listener: Listener? = null

    class Data(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable

    interface Listener {
        fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, data: Data?)
        fun onV3ImageTextSnippetType32StepperIncrease(data: Data?)
    }
}
