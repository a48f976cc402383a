package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The header snippet of type 6 ([snippetData]); its bottom container's button goes to [interaction]. */
class HeaderSnippetType6View(context: Context, val interaction: Interaction?) : FrameLayout(context) {
    interface Interaction {
        fun onHeaderSnippetType6BottomContainerButtonClicked(data: UniversalRvData?)
    }
    var snippetData: UniversalRvData? = null
}
