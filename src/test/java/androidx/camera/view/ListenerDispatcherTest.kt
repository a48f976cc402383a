/*
 * Opens the wallet activity on its cart page with WalletCartStandIn started, and waits for the
 * cart fragment's overlay to reach type 1. It then serves a cart, taps the overlay's refresh view
 * and expects a second cart request, after which the overlay goes back to type 0. tearDown resets
 * WalletCartStandIn so that served carts and recorded requests do not leak into other tests.
 */
package androidx.camera.view

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.walletkit.server.WalletCartStandIn
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListenerDispatcherTest {

    @After
    fun tearDown() = WalletCartStandIn.reset()

    @Test
    fun theWalletCartsErrorRetryLoadsTheCartAgain() {
        WalletCartStandIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletActivity::class.java).putExtra("page_type", "cart")
        val fragment = Robolectric.buildActivity(ZWalletActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as ZWalletCartFragment
        val overlay = fragment.overlay!!
        // idleUntil keeps idling the main looper for up to 30 s until the first load has moved the
        // overlay to type 1.
        assertTrue(idleUntil { overlay.data.overlayType == 1 })

        // The cart for the empty key is served only after the first load, so the retry is the
        // request that receives it.
        WalletCartStandIn.carts[""] = """{"postback_params":"p1"}"""
        overlay.requireViewById<View>(R.id.nitro_overlay_refresh).performClick()
        assertTrue(idleUntil { overlay.data.overlayType == 0 })
        // The first load plus the retry makes two, so the refresh tap has to reach the server
        // again rather than reuse the earlier result.
        assertEquals(2, WalletCartStandIn.requests.size)
    }
}
