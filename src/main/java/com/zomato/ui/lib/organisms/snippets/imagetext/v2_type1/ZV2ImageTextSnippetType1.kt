package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The v2 image-text snippet of type 1 showing [data]; a tap on it goes to [listener]. */
class ZV2ImageTextSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ZV2ImageTextSnippetDataType1? = null

    var listener: Listener? = null

    interface Listener {
        fun onImageTextType1V2Click(data: ZV2ImageTextSnippetDataType1?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType1]. */
class ZV2ImageTextSnippetDataType1 : UniversalRvData, Serializable
