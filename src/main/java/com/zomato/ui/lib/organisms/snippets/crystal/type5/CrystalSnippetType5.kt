package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking snippet of type 5's view: it shows [snippetData]; taps go to [callback]. */
class CrystalSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Callback {
        fun onCrystalSnippetType5Clicked(clickAction: ActionItemData?)
        fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean)

        /** The snippet's image was opened: [clickAction] shows it in a floating preview. */
        fun onCrystalSnippetType5ImageExpanded(clickAction: ActionItemData)
    }

    var callback: Callback? = null
    var snippetData: CrystalSnippetDataType5? = null

    /** The part shown while the snippet is open; its collapse arrow closes it. */
    val expandedView = FrameLayout(context).also { addView(it) }

    val collapseIcon = View(context).also {
        expandedView.addView(it)
        it.setOnClickListener(SnippetClickDispatcher(this, 0))
    }

    /** Shows [expandedView] while [snippetData] is expanded. */
    fun setExpandedViewVisibility() {
        expandedView.visibility = if (snippetData?.expanded == true) VISIBLE else GONE
    }
}
