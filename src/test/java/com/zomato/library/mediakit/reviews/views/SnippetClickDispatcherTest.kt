/*
 * Checks ZTvSwitch's selection rule: the listener hears a position only when a tap changes the
 * selection. Tapping left, right, then left reports 1 then 0. So the first left tap, on the
 * already selected left option, stays silent, and left ends as the only selected side.
 */
package com.zomato.library.mediakit.reviews.views

import com.zomato.ui.lib.atom.ZTvSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnippetClickDispatcherTest {

    @Test
    fun aTapOnTheSwitchsLeftOptionSelectsItOnlyOnAChange() {
        val switch = ZTvSwitch(RuntimeEnvironment.getApplication())
        val picked = mutableListOf<Int>()
        switch.listener = object : ZTvSwitch.Listener {
            override fun onOptionSelected(position: Int) {
                picked.add(position)
            }
        }

        switch.leftOption.performClick()
        switch.rightOption.performClick()
        switch.leftOption.performClick()

        assertEquals(listOf(1, 0), picked)
        assertTrue(switch.leftOption.isSelected && !switch.rightOption.isSelected)
    }
}
