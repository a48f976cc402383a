package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header snippet type 2 showing [currentData]; a tap on its right button goes to [interaction]. */
class HeaderSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: HeaderSnippetDataType2? = null

    interface Interaction {
        fun onHeaderType2RightButtonClicked(data: HeaderSnippetDataType2?)
    }
}

/** The server's data of [HeaderSnippetType2]. */
class HeaderSnippetDataType2 : UniversalRvData, Serializable
