/*
 * Runnable whose kind, fixed at construction, picks one of two jobs: kind 0 forwards a pair and
 * extraHeight to a method on the owner's h, and any other kind resizes a ZTabSnippetType5 from its
 * tab data.
 */
package com.google.android.exoplayer2

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.exoplayer2.source.w
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

class h1(target: Any, data: Any?, extraHeight: Int, kind: Int) : Runnable {
    val extraHeight: Int
    val data: Any?
    val target: Any
    val kind: Int

    init {
        this.target = target
        this.data = data
        this.extraHeight = extraHeight
        this.kind = kind
    }

    override fun run() {
        var i = 0
        when (kind) {
            0 -> {
                val newData = data as Pair<Int, w.b_2>
                (target as j1.a_2).`this$0`.h.f(
                    newData.first, newData.second as w.b_2, extraHeight
                )
            }
            else -> {
                val tabData: TabSnippetType5Data? = data as TabSnippetType5Data?
                val type = target as ZTabSnippetType5
                // Only margin layout params are changed; with any other kind of params the view is
                // left as it is.
                if (type.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = type.layoutParams
                    // Sub-tab config height wins over tab config height; -2 is the wrap-content
                    // value, and any other non-null height is used as pixels unchanged.
                    var tabHeight2: Int? = tabData?.subTabConfig?.tabHeight ?: tabData?.tabConfig?.tabHeight
                    if (tabHeight2 != null && tabHeight2 == -2) {
                        // Only non-sticky tabs with a -2 height get a computed fixed height;
                        // sticky ones keep -2.
                        i = if (tabData != null && tabData.isNonSticky) 1 else 0
                        if (i != 0) {
                            val firstTab: TabLayout.Tab? = type.getTabAt(0)
                            val firstTabView: View? = firstTab?.view
                            var firstTabHeight = firstTabView?.height ?: 0
                            tabHeight2 = Math.max(firstTabHeight, type.measuredHeight)
                            // Example: a first tab 48 px tall and a measured height of 40 give 48,
                            // so the height becomes the mini spacing plus extraHeight plus 48.
                            firstTabHeight = type.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) + extraHeight + tabHeight2
                            // A measured height of zero means nothing has been measured yet, so it
                            // keeps wrap content instead of collapsing to a small fixed height.
                            if (tabHeight2 == 0) {
                                tabHeight2 = -2
                            } else {
                                tabHeight2 = firstTabHeight
                            }
                        }
                    }
                    if (tabHeight2 == null) {
                        tabHeight2 = type.context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
                    }
                    params.height = tabHeight2!!.toInt()
                    // Assigning the params back, not only mutating them, makes the view request a
                    // new layout with the new height.
                    type.layoutParams = params
                }
            }
        }
    }
}
