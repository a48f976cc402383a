package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The v3 image-text snippet of type 49 showing [data]; a tap on it goes to [listener]. */
class ImageTextV3Type49Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ImageTextSnippetDataV3Type49? = null

    var listener: Listener? = null

    interface Listener {
        fun onV3ImageTextSnippetType49Clicked(data: ImageTextSnippetDataV3Type49?, isButtonClick: Boolean)
    }
}

/** The server's data of [ImageTextV3Type49Snippet]. */
class ImageTextSnippetDataV3Type49 : UniversalRvData, Serializable
