/*
 * Runs the same flow as the floating-button case, with an animated image instead.
 * DispatchingObserver receives a floating view whose ImageData carries an open-profile action and
 * an empty AnimationData. The inflated child is tapped, and the pager must end on the profile tab.
 * Idling after the click lets the posted tab switch run.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import com.application.zomato.AppLauncher
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.OpenTabActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickActionListenerTest {

    @Test
    fun theFloatingAnimationsTapRunsItsActionInTheHome() {
        val activity = AppLauncher.startScreen("") as HomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        val openProfile = ActionItemData(OpenTabActionData.TYPE, OpenTabActionData("profile"))
        // The home's floating view is an animated image (case 0).
        DispatchingObserver(activity, 7).onChanged(TabFloatingViewData(ImageData(clickAction = openProfile).apply { animationData = AnimationData() }))
        activity.getHomeBinding().floatingViewContainer.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 2 is the profile tab, the third of the home's tabs.
        assertEquals(2, activity.getHomeBinding().viewPager.currentItem)
    }
}
