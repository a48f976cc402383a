package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet of type 1 showing [data]; a tap on it goes to [listener]. */
class ImageTextType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ImageTextSnippetDataType1? = null

    var listener: Listener? = null

    interface Listener {
        fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    }
}

/** The server's data of [ImageTextType1Snippet]. */
class ImageTextSnippetDataType1 : UniversalRvData, Serializable
