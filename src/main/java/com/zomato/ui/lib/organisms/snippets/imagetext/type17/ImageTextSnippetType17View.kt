package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The image-text snippet of type 17 ([snippetData]); a tap goes to [interaction]. */
class ImageTextSnippetType17View(context: Context, val interaction: Interaction?) : FrameLayout(context) {
    interface Interaction {
        fun onImageTextType17Click(data: UniversalRvData?)
    }
    var snippetData: UniversalRvData? = null
}
