package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v2 type 47 showing [item]; a tap on its bottom button goes to [listener]. */
class ZV2ImageTextSnippetType47 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var item: ZV2ImageTextSnippetDataType47? = null

    interface Listener {
        fun onZV2ImageTextSnippetType47BottomButtonClick(item: ZV2ImageTextSnippetDataType47?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType47]. */
class ZV2ImageTextSnippetDataType47 : UniversalRvData, Serializable
