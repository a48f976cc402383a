package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.walletkit.server.WalletCartStandIn
import com.zomato.walletkit.wallet.ZWalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZWalletCartFragmentTest {

    @After
    fun tearDown() = WalletCartStandIn.reset()

    @Test
    fun theCartLoadsWithTheLinksParamsAFailedLoadShowsTheErrorWhoseRetryLoadsAgainAndItsDeepLinkActionOpens() {
        WalletCartStandIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletActivity::class.java)
            .putExtra("page_type", "cart").putExtra("amount", "100")
        val fragment = Robolectric.buildActivity(ZWalletActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as ZWalletCartFragment
        val overlay = fragment.overlay!!
        assertTrue(idleUntil { overlay.data.overlayType == 1 })
        assertEquals("100", WalletCartStandIn.requests.single().params["amount"])

        WalletCartStandIn.carts[""] = """{"postback_params":"p1"}"""
        overlay.requireViewById<View>(R.id.nitro_overlay_refresh).performClick()
        assertTrue(idleUntil { overlay.data.overlayType == 0 })
        assertEquals(2, WalletCartStandIn.requests.size)

        fragment.viewModel!!.handleClickActions(ActionItemData("deeplink", DeeplinkActionData("zomato://aboutus")))
        assertEquals("zomato://aboutus", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
    }
}
