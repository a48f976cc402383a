/*
 * Tests the clear-cart dialog of the saved-cart aerobar provider against state held in preferences
 * and in the aerobar controller's live data. seed stores an O2 cart covering two restaurants,
 * marks 12 as the saved restaurant id, and publishes one aerobar item for each restaurant. The
 * test then cancels once, confirms with the multi-cart bar enabled, and confirms again with it
 * disabled. With the bar enabled, confirming removes only the chosen restaurant from the stored
 * JSON, the live data and the bar's row of views. With it disabled, the whole stored cart and its
 * last item go.
 */
package com.application.zomato.app.orderkit

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.AppLauncher
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.android.zcommons.aerobar.MultiCartAeroBarViewHolder
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SavedCartAerobarTest {

    /**
     * Both items share the SAVED_CART type and differ only in their id strings, which match the
     * keys of the stored cart JSON.
     */
    private val res12 = AeroBarData("SAVED_CART", "12")
    private val res34 = AeroBarData("SAVED_CART", "34")

    /** Two restaurants' saved O2 carts, each with its aerobar item. */
    private fun seed() {
        // The stored cart is a JSON object keyed by restaurant id and lives under the same key
        // that the assertions read back after the dialog is confirmed.
        BasePreferencesManager.putString("saved_cart_O2_CART", """{"12":{"items":1},"34":{"items":2}}""")
        BasePreferencesManager.putString(PreferencesManager.SAVED_CART_RES_ID, "12")
        AerobarController.instance.aeroBarsLiveData.value = listOf(res12, res34)
    }

    @Test
    fun theClearCartDialogClearsOneRestaurantOfAMultiCartOrTheWholeCart() {
        val activity = AppLauncher.startScreen("")
        val provider = SavedCartAerobarProviderImpl()
        seed()
        // This is set after seed, so the first two dialogs take the multi-cart path.
        BasePreferencesManager.putBoolean(AerobarController.MULTI_CART_AEROBAR_ENABLED, true)
        // Each child's tag holds a restaurant id as an Int, and the assertions read the tags back
        // to see which restaurant's view is left.
        val row = LinearLayout(activity).apply {
            addView(View(activity).apply { tag = 12 })
            addView(View(activity).apply { tag = 34 })
        }
        // The provider changes this row when a dialog is confirmed, so the view holder must be
        // installed before then.
        AeroBarHelper.aeroBarViewHolder = MultiCartAeroBarViewHolder(row)

        provider.showClearCartDialog(activity, res12, SavedCartIdentifier.O2_CART).apply {
            negativeButton.performClick()
            assertFalse(isShowing)
        }
        // The negative button closes the dialog and removes nothing, so both views remain.
        assertEquals(2, row.childCount)

        val dialog = provider.showClearCartDialog(activity, res12, SavedCartIdentifier.O2_CART)
        dialog.positiveButton.performClick()
        // Idling lets any main-thread work queued by the confirm run before the checks.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(34), (0 until row.childCount).map { row.getChildAt(it).tag })
        // Gson reads untyped JSON numbers as doubles, so the remaining entry's 2 is written back
        // as 2.0.
        assertEquals("""{"34":{"items":2.0}}""", BasePreferencesManager.getString("saved_cart_O2_CART", null))
        assertEquals(listOf(res34), AerobarController.instance.aeroBarsLiveData.value)
        // Restaurant 12 was the saved restaurant id, so clearing it also removes that preference.
        assertNull(BasePreferencesManager.getString(PreferencesManager.SAVED_CART_RES_ID, null))

        // Without the multi-cart bar the whole saved cart goes with its item.
        BasePreferencesManager.putBoolean(AerobarController.MULTI_CART_AEROBAR_ENABLED, false)
        provider.showClearCartDialog(activity, res34, SavedCartIdentifier.O2_CART)
            .positiveButton.performClick()
        assertNull(BasePreferencesManager.getString("saved_cart_O2_CART", null))
        assertEquals(emptyList<AeroBarData>(), AerobarController.instance.aeroBarsLiveData.value)
    }
}
