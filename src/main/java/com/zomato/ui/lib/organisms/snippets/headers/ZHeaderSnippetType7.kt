package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The page header snippet (type 7) view, such as the cart page's header. */
open class ZHeaderSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /** The header's data, and who hears a tap on its bottom container's button. */
    var data: UniversalRvData? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onHeaderSnippetType7BottomContainerButtonClicked(data: UniversalRvData?)
    }
}
