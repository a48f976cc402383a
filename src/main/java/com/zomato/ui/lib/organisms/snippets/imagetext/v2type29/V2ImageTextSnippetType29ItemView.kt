package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An item of the image-text snippet v2 type 29; a tap on it goes to [interaction]. */
class V2ImageTextSnippetType29ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    }
}

/** The server's data of a [V2ImageTextSnippetType29ItemView]. */
class V2ImageTextSnippetDataType29 : UniversalRvData, Serializable
