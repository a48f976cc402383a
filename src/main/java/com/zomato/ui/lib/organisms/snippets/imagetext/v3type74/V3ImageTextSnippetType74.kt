package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v3 type 74 showing [currentData]; a tap on it goes to [interaction]. */
class V3ImageTextSnippetType74 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V3ImageTextSnippetDataType74? = null

    interface Interaction {
        fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?)
    }
}

/** The server's data of [V3ImageTextSnippetType74]. */
class V3ImageTextSnippetDataType74 : UniversalRvData, Serializable
