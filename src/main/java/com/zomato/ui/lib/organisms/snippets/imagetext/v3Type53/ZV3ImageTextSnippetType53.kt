package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v3 type 53 showing [itemData]; a tap on it goes to [listener]. */
class ZV3ImageTextSnippetType53 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var itemData: ZV3ImageTextSnippetDataType53? = null

    interface Listener {
        fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?)
    }
}

/** The server's data of [ZV3ImageTextSnippetType53]. */
class ZV3ImageTextSnippetDataType53 : UniversalRvData, Serializable
