/*
 * Runs h1 on one ZTabSnippetType5 rail with three kinds of TabSnippetType5Data and checks the
 * height left in the rail's layout params after each run. The rail starts with height 0 in
 * MarginLayoutParams. The same view is reused, so each assertion reads the latest run.
 */
package com.google.android.exoplayer2

import android.view.ViewGroup
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class H1Test {

    @Test
    fun aTabRailGetsItsConfiguredHeightAndANonStickyWrappedOneItsMeasuredHeightPlusSpacing() {
        val context = AppLauncher.startScreen("")
        val rail = ZTabSnippetType5(context).apply { layoutParams = ViewGroup.MarginLayoutParams(100, 0) }
        val res = context.resources

        // With default data the expected height is the tab_snippet_type_5_height dimension.
        h1(rail, TabSnippetType5Data(), 8, 1).run()
        assertEquals(res.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height), rail.layoutParams.height)

        // When both configs give a tab height, the expected height is the sub-tab's 30 rather than
        // the tab's 50.
        h1(rail, TabSnippetType5Data(subTabConfig = TabConfig(tabHeight = 30), tabConfig = TabConfig(tabHeight = 50)), 8, 1).run()
        assertEquals(30, rail.layoutParams.height)

        // Measuring first gives the rail a measuredHeight. With tabHeight -2 (WRAP_CONTENT) and no
        // sticking, the expected height is that measured height plus sushi_spacing_mini plus the 8
        // passed in.
        rail.measure(0, 0)
        val nonSticky = TabSnippetType5Data(tabConfig = TabConfig(shouldStickToTopOnScroll = false, tabHeight = -2))
        h1(rail, nonSticky, 8, 1).run()
        assertEquals(rail.measuredHeight + res.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) + 8, rail.layoutParams.height)
    }
}
