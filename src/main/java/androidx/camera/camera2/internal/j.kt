package androidx.camera.camera2.internal

import androidx.activity.result.ActivityResultCallback
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * The shipped app's shortened name of a permission-result callback that several screens share;
 * [b] picks the screen ([a]):
 * 1: the order-tracking screen V2 asked for a permission (the location's, to show the user on the
 *    map): once granted, the app is told.
 */
class j(private val a: Any, private val b: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (b) {
            1 -> {
                val activity = (a as CrystalFragmentV2).activity ?: return
                if (result) OrderTrackingSDK.getClientHandler().onLocationPermissionGranted(activity)
            }
        }
    }
}
