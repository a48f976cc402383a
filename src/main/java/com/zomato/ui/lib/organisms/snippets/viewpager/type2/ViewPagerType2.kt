package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView

/** The view pager snippet type 2: pages through its [data]'s items; a tap goes to [listener] with the shown item. */
class ViewPagerType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : BaseViewPagerSnippetView(context, attrs) {

    var data: BaseViewPagerSnippetData? = null

    /** The view that holds the pages (it shrinks a little while pressed). */
    val containerView: View? get() = viewPager

    interface Listener {
        fun onViewPagerType2ItemClicked(item: Any?)
    }

    companion object {
        /** Tells [view]'s listener that the item of its current page was tapped. */
        @JvmStatic
        fun notifyClicked(view: ViewPagerType2) {
            view.listener?.onViewPagerType2ItemClicked(view.data?.items?.getOrNull(view.viewPager.currentItem))
        }
    }
}
