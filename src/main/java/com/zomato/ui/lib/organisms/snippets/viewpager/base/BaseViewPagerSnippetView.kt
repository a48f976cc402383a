package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator

/**
 * A snippet that shows its data's items in a pager with a page indicator below; it moves on by
 * itself from [currentPosition].
 */
open class BaseViewPagerSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val viewPager = ViewPager(context)
    val pagerIndicator = AnimatedDotDashPagerIndicator(context)
    /** The page the next automatic move goes to. */
    var currentPosition = 0

    init {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(pagerIndicator, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
