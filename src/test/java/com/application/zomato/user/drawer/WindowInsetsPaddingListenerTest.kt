package com.application.zomato.user.drawer

import android.content.Intent
import android.graphics.Insets
import android.view.ViewGroup
import android.view.WindowInsets
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WindowInsetsPaddingListenerTest {

    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun theOrderTrackingScreenKeepsItsToolbarAndContentBelowTheStatusBar() {
        CrystalStandIn.start()
        // The key matches the TAB_ID extra below, so the screen's order request is answered with
        // this JSON.
        CrystalStandIn.orders["7"] = """{"order_details":{"tab_id":"7"}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "7").putExtra(CrystalActivityV2.CRYSTAL_VERSION, CrystalActivityV2.VERSION_V2)
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.single() as CrystalFragmentV2
        assertTrue(idleUntil { CrystalStandIn.requests.isNotEmpty() })
        // A 40px top inset must show up as 40px of toolbar top padding and as a 40px top margin on
        // the content container.
        fragment.requireView().dispatchApplyWindowInsets(
            WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 40, 0, 0)).build())
        assertEquals(40, fragment.toolbarBackground!!.paddingTop)
        assertEquals(40, (fragment.baseFragmentContainer!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // Closed, it hears no other test's refresh events.
        controller.pause().stop().destroy()
    }
}
