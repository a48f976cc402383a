package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/** One item of an info rail; its taps go to the interaction it holds weakly ([interactionReference]). */
class ZInfoRailSnippetItemType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onItemClicked(data: RailItemsData)
    }

    var interactionReference: WeakReference<Interaction>? = null
}
