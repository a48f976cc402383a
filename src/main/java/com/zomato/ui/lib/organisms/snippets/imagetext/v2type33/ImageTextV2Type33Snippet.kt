package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The v2 image-text snippet of type 33 showing [data]; a tap on it goes to [listener]. */
class ImageTextV2Type33Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ImageTextSnippetDataV2Type33? = null

    var listener: Listener? = null

    interface Listener {
        fun onImageTextSnippetDataType33Clicked(data: ImageTextSnippetDataV2Type33)
    }
}

/** The server's data of [ImageTextV2Type33Snippet]. */
class ImageTextSnippetDataV2Type33 : UniversalRvData, Serializable
