/*
 * Checks that DrawerViewModel turns action results and tooltip taps into LiveData events. Values
 * are posted, so each assertion runs only after ShadowLooper.idleMainLooper() has drained the main
 * looper.
 */
package com.application.zomato.user.drawer

import android.view.View
import com.application.zomato.app.ZomatoApp
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DrawerViewModelTest {

    @Test
    fun aResolvedActionIsPostedAndAMissingOneReportsItsError() {
        val vm = DrawerViewModel()
        val action = ActionItemData("deeplink")
        // A non-null action is posted as the action event, and the second argument is not asserted
        // here. With a null action, the string becomes the error event's data.
        vm.onActionItemResult(action, "ignored")
        vm.onActionItemResult(null, "no_network")
        ShadowLooper.idleMainLooper()
        assertSame(action, vm.actionItemEvent.value?.data)
        assertEquals("no_network", vm.errorEvent.value?.data)
    }

    @Test
    fun aTooltipTapWithoutItsViewIsDropped() {
        val vm = DrawerViewModel()
        // A tap with a null view posts nothing, while a tap with a view posts a pair whose second
        // element is that same view.
        vm.onTooltipActionClicked("tip", null, TooltipActionData())
        ShadowLooper.idleMainLooper()
        assertNull(vm.tooltipActionEvent.value)

        val anchor = View(ZomatoApp.instance)
        vm.onTooltipActionClicked("tip", anchor, TooltipActionData())
        ShadowLooper.idleMainLooper()
        assertSame(anchor, vm.tooltipActionEvent.value?.data?.second)
    }
}
