package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v2 type 32 showing [currentData]; a tap on it goes to [interaction]. */
class V2ImageTextSnippetType32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V2ImageTextSnippetDataType32? = null

    interface Interaction {
        fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    }

    companion object {
        /** Lays [view] out again (posted once its size is known). */
        @JvmStatic
        fun adjustLayout(view: V2ImageTextSnippetType32) = view.requestLayout()
    }
}

/** The server's data of [V2ImageTextSnippetType32]. */
class V2ImageTextSnippetDataType32 : UniversalRvData, Serializable
