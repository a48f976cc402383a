package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7View

/** The dining pages' strip of action snippets, side by side in [container]; a tap goes to [interaction]. */
class ActionBarStripView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val container = LinearLayout(context).also { addView(it) }

    var interaction: Interaction? = null

    interface Interaction {
        /** The strip's item at [index], showing [data], was tapped. */
        fun onActionStripItemClicked(index: Int, data: ZV2ImageTextSnippetDataType7)
    }

    /** Shows one snippet per item of [items], side by side (the strip hides without items). */
    fun setData(items: List<ZV2ImageTextSnippetDataType7>?) {
        container.removeAllViews()
        items.orEmpty().forEachIndexed { index, item ->
            val snippet = ZV2ImageTextSnippetType7View(context).apply {
                setData(item)
                setOnClickListener(ActionStripItemClickListener(this@ActionBarStripView, index, item))
            }
            container.addView(snippet, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        visibility = if (items.isNullOrEmpty()) GONE else VISIBLE
    }
}
