package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.application.zomato.R
import com.application.zomato.app.orderkit.OrderKitDispatchRunnable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** The tab snippet type 7, pinned over a list: a row of tabs, each a title with a tag; a tap selects the tab. */
class ZTabSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseTabSnippetView(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    override fun setData(data: BaseTabSnippet?) {
        super.setData(data)
        removeAllViews()
        data?.items?.forEachIndexed { position, item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.tab_snippet_type_7_item, this, false)
            AtomicViewUtils.setTextData(
                itemView.findViewById<ZTextView>(R.id.title),
                ZTextData.create(23, (item as? TabSnippetItemDataType7)?.titleData)
            )
            itemView.setOnClickListener {
                selectTab(position)
                updateTabColors()
            }
            addView(itemView)
        }
        updateTabColors()
    }

    /** Colours each tab's title and tag for whether it is selected. */
    private fun updateTabColors() {
        currentData?.items?.forEachIndexed { position, item ->
            OrderKitDispatchRunnable(getChildAt(position), 5, item as? TabSnippetItemDataType7, this).run()
        }
    }
}
