package com.zomato.sushilib.organisms.stacks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

/**
 * A vertical stack of cards inside a scrolling page: as the page scrolls, each card stops at the
 * page's top and the next ones slide over it ([handleScrollChange], with the page's scroll).
 */
class ScrollableStack @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    companion object {
        /** Holds each card of [stack] at the top of [scrollView] once the page has scrolled past it. */
        @JvmStatic
        fun handleScrollChange(stack: ScrollableStack, scrollView: NestedScrollView) {
            for (i in 0 until stack.childCount) {
                val card = stack.getChildAt(i)
                card.translationY = maxOf(0, scrollView.scrollY - stack.top - card.top).toFloat()
                card.translationZ = i.toFloat()
            }
        }
    }
}
