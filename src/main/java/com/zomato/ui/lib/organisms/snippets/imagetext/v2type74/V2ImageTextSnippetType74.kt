package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v2 type 74 showing [currentData]; a tap hands the snippet and its data to [interaction]. */
class V2ImageTextSnippetType74 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V2ImageTextSnippetDataType74? = null

    interface Interaction {
        fun onZV2ImageTextSnippetType74Clicked(snippet: V2ImageTextSnippetType74, data: V2ImageTextSnippetDataType74?)
    }
}

/** The server's data of [V2ImageTextSnippetType74]. */
class V2ImageTextSnippetDataType74 : UniversalRvData, Serializable
