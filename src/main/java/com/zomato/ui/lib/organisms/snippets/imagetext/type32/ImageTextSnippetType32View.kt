package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Image-text snippet 32: its bottom button's tap goes to [interaction] with the snippet's data. */
class ImageTextSnippetType32View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The snippet's data: its bottom button. */
    class Data(val bottomButton: ButtonData? = null)

    interface Interaction {
        fun onSnippetType32BottomButtonClicked(data: Data?)
    }

    var currentData: Data? = null
    var interaction: Interaction? = null
}
