package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The image-text snippet V3 type 8's view: it shows [currentData]; taps go to its listener. */
class ImageTextV3Type8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the snippet or its bottom button is tapped. */
    interface ImageTextV3Type8Listener {
        fun onV3ImageTextSnippetType8ItemClicked(clickAction: ActionItemData?)
        fun onV3ImageTextSnippetType8ItemButtonClicked(button: ButtonData?)
    }

    /** The snippet the view shows. */
    var currentData: V3ImageTextSnippetDataType8? = null
        private set

    /** The item the view shows (its [currentData]). */
    val itemData: V3ImageTextSnippetDataType8?
        get() = currentData

    fun setData(data: V3ImageTextSnippetDataType8?) {
        currentData = data
    }
}
