/*
 * Checks that an OrderRefundClickListener built with 0, a TimelineType2VH row and a footer icon
 * hands the icon's ActionItemData to the row's Listener when its view is clicked. The row's
 * listener records each action it receives, so the final assertion sees one entry per delivered
 * click.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderRefundClickListenerTest {

    @Test
    fun aTimelineFooterIconTapReachesTheRowListenerWithTheIconAction() {
        val received = mutableListOf<ActionItemData?>()
        val row = TimelineType2VH(View(RuntimeEnvironment.getApplication()), object : TimelineType2VH.Listener {
            override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) {
                received += clickAction
            }
        })
        val action = ActionItemData("deeplink")
        val view = View(RuntimeEnvironment.getApplication())
        // The listener sits on a separate plain view, so performClick reaches it with no layout or
        // row binding.
        view.setOnClickListener(OrderRefundClickListener(0, row, FooterContainer(IconData("e900", null, action))))
        view.performClick()
        assertEquals(listOf(action), received)
    }
}
