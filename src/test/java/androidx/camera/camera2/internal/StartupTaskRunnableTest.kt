/*
 * Checks StartupTaskRunnable case 1, the instant cart clean-up, against carts saved in
 * BasePreferencesManager. With multi-cart on, it removes only the instant cart of
 * InstantCartManagerImpl.resId and leaves them all when resId is null. With multi-cart off, it
 * removes every instant cart. The cart saved under O2_CART stays untouched.
 */
package androidx.camera.camera2.internal

import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTaskRunnableTest {

    /**
     * Reads the JSON map of saved instant carts, keyed by restaurant id; null means none is saved.
     */
    private fun instantCarts() = BasePreferencesManager.getString("saved_cart_INSTANT_CART", null)

    @Test
    fun theInstantCartCleanUpRemovesTheRecordedRestaurantsCartWithMultiCartElseAll() {
        ZUtilKT.saveCart(7, "cart 7", SavedCartIdentifier.INSTANT_CART)
        ZUtilKT.saveCart(8, "cart 8", SavedCartIdentifier.INSTANT_CART)
        ZUtilKT.saveCart(7, "delivery cart", SavedCartIdentifier.O2_CART)
        BasePreferencesManager.putBoolean(AerobarController.MULTI_CART_AEROBAR_ENABLED, true)

        InstantCartManagerImpl.resId = null
        StartupTaskRunnable(1).run()
        // With resId null nothing is removed, so carts 7 and 8 both remain.
        assertEquals("{\"7\":\"cart 7\",\"8\":\"cart 8\"}", instantCarts())

        InstantCartManagerImpl.resId = 7
        StartupTaskRunnable(1).run()
        // With resId 7 only cart 7 goes, leaving cart 8.
        assertEquals("{\"8\":\"cart 8\"}", instantCarts())

        ZUtilKT.saveCart(9, "cart 9", SavedCartIdentifier.INSTANT_CART)
        BasePreferencesManager.putBoolean(AerobarController.MULTI_CART_AEROBAR_ENABLED, false)
        // With multi-cart off, every instant cart goes, 8 and the newly saved 9 alike, even though
        // resId is still 7.
        StartupTaskRunnable(1).run()
        assertNull(instantCarts())
        // Restaurant 7's O2_CART entry survives all three runs, so only the instant cart store is
        // cleared.
        assertEquals("{\"7\":\"delivery cart\"}", BasePreferencesManager.getString("saved_cart_O2_CART", null))
    }
}
