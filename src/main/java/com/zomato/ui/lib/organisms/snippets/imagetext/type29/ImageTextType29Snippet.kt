package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The image-text snippet of type 29; a tap on it passes its [currentData] to its listener. */
class ImageTextType29Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var currentData: UniversalRvData? = null

    interface ImageTextType29Listener {
        fun onType29ItemClicked(data: UniversalRvData?)
    }
}
