/*
 * Checks SwitchRunnable case 8 with an AddressTooltipHelper. The info row's tooltip x is set from
 * the row's and anchor's left edges plus a small dimension, and the address row loses its
 * highlight.
 */
package androidx.camera.camera2.internal

import android.view.View
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.ui.AddressTooltipHelper
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.AddressTooltipViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {

    @Test
    fun theAddressTooltipPointsAtItsAnchorAndTheAddressRowsLoseTheirHighlight() {
        // The activity is built but not set up, so no lifecycle callbacks run; only its adapter is
        // used.
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).get()
        val info = UserAddressInfoItem()
        val address = UserAddressItem(UserAddress(1)).apply { isHighlighted = true }
        activity.adapter.setData(listOf(info, address))
        // The row sits at left 24 and the anchor at left 100, giving 124 for the two together.
        val row = View(activity).apply { left = 24 }
        val anchor = View(activity).apply { left = 100 }

        // Case 8 runs on the test thread, so the items can be checked as soon as run returns.
        SwitchRunnable(8, AddressTooltipHelper(activity), AddressTooltipViewHolder(row, anchor)).run()

        // 124 = row left 24 + anchor left 100, plus dimen_2 read from resources.
        assertEquals(124 + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_2), info.infoData.tooltipX)
        assertFalse(address.isHighlighted)
    }
}
