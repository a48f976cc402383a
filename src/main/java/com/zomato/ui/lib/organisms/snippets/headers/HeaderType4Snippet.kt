package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header snippet of type 4 showing [data]; a tap on it goes to [listener]. */
class HeaderType4Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: HeaderSnippetDataType4? = null

    var listener: Listener? = null

    interface Listener {
        fun onHeaderType4Clicked(data: HeaderSnippetDataType4?)
    }
}

/** The server's data of [HeaderType4Snippet]. */
class HeaderSnippetDataType4 : UniversalRvData, Serializable
