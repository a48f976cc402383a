package androidx.appcompat.widget

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * A runnable under its shortened name: [b] selects what [a] is and what runs. Case 14: [a] is the
 * confirm-location map, whose place labels are laid beside their markers and shown (run once the
 * labels are in their container, so they have sizes). Case 11: [a] is the order-tracking screen,
 * whose bottom sheet opens fully (posted once its masthead has closed). Case 13: [a] is the dining payment status
 * page, whose animated block's subtitle has faded out: the tag shows in its place. Case 12: [a] is
 * the order-tracking screen (V2), whose location button goes once its refresh has ended.
 */
class r2(@JvmField val a: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            11 -> {
                val fragment = a as CrystalFragmentV3
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            12 -> {
                val fragment = a as CrystalFragmentV2
                fragment.locationFab?.visibility = View.GONE
            }
            13 -> {
                val fragment = a as ZPayDiningStatusFragment
                fragment.animatedSubtitle?.visibility = View.GONE
                fragment.animatedTag?.visibility = View.VISIBLE
            }
            14 -> {
                val fragment = a as LocationMapFragment
                if (!fragment.isMapLoaded) return
                val projection = fragment.map.projection
                for (holder in fragment.markerHolders) {
                    val point = projection.toScreenLocation(holder.marker.position)
                    val label = holder.targetView
                    label.x = if (holder.horizontalOrientation == LocationMapFragment.POIOrientation.RIGHT) point.x.toFloat() else point.x - label.width.toFloat()
                    label.y = if (holder.verticalOrientation == LocationMapFragment.POIOrientation.BOTTOM) point.y.toFloat() else point.y - label.height.toFloat()
                    label.visibility = View.VISIBLE
                }
            }
            else -> throw IllegalArgumentException("r2: unknown case $b")
        }
    }
}
