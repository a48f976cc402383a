// Stands for the Maps SDK utility library's SphericalUtil under its shortened name
// (androidx.compose.foundation.text.n, not served): [a] the distance in metres between two points,
// [b] the heading (degrees clockwise from north) from one point to another, [c] the point a
// distance (metres) away from a point along a heading; great-circle formulas on the Earth's radius
// (a null point throws, as the library's does).
// [i]: the app's communicator for the ordering kit (told when a saved cart changes or is picked; makes the photo
// gallery's intent and the menu's; counts the saved review drafts; gives the menu's bottom bar, login and KYC flow;
// null until the app sets it; opens the generic listing page, says whether the app-rating alert may show, and runs an
// action item with the app's general resolver; is told when the app's language changes).
package androidx.compose.foundation.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object n {
    interface OrderingCommunicator {
        /** Told that the saved cart [cartId] changed. */
        fun onSavedCartChanged(cartId: Int)

        /** Told that the user picked the saved cart at [position], whose data is [cartData]. */
        fun onSavedCartSelected(position: Int, cartData: String?)

        /** The intent of the photo gallery showing [photos] from [startIndex] ([swipeEnabled]: pages swipe). */
        fun getPhotoGalleryIntent(startIndex: Int, photos: ArrayList<ZPhotoDetails>, activity: Activity, showToolbar: Boolean, swipeEnabled: Boolean): Intent?

        /** How many review drafts the user has saved. */
        fun getDraftsCount(): Int

        /** The app's bottom bar shown under the menu of [activity], if any. */
        fun getBottomBarView(activity: Activity?): View?

        /** Opens the KYC verification of [kycType] from [activity]; [postBackParams] go back with its result. */
        fun openKycFlow(activity: Activity, kycType: String, postBackParams: String)

        /** The app's intent that opens the menu of restaurant [resId] from [activity] (null: the kit's own). */
        fun getMenuIntent(resId: Int, activity: Activity): Intent?

        /** Opens the login from [activity] ([source]: where it was asked from). */
        fun startLoginFlow(activity: Activity, source: String)

        /** Opens from [activity] the generic listing page that [action] describes. */
        fun openGenericListingPage(activity: Activity?, action: OpenGenericListingPageAction)

        /** Whether the app-rating alert may show now. */
        fun shouldShowRatingAlert(context: Context?): Boolean

        /** Runs [actionItemData] with the app's general resolver from [context] ([isCrystalFlow]: asked by order tracking's). */
        fun resolveActionItem(
            context: Context,
            actionItemData: ActionItemData?,
            actionCallback: ActionCallback?,
            actionListener: ActionItemListener?,
            isCrystalFlow: Boolean
        )

        /** Told that the user changed the app's language. */
        fun onAppLanguageChanged()
    }

    @JvmStatic
    var i: OrderingCommunicator? = null

    private const val EARTH_RADIUS = 6371009.0

    @JvmStatic
    fun a(from: LatLng?, to: LatLng?): Double {
        from!!; to!!
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS * asin(sqrt(h))
    }

    @JvmStatic
    fun b(from: LatLng?, to: LatLng?): Double {
        from!!; to!!
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val heading = atan2(sin(dLng) * cos(lat2), cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng))
        return (Math.toDegrees(heading) + 540) % 360 - 180
    }

    @JvmStatic
    fun c(from: LatLng?, distance: Double, heading: Double): LatLng {
        from!!
        val d = distance / EARTH_RADIUS
        val h = Math.toRadians(heading)
        val lat1 = Math.toRadians(from.latitude)
        val lng1 = Math.toRadians(from.longitude)
        val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(h))
        val lng2 = lng1 + atan2(sin(h) * sin(d) * cos(lat1), cos(d) - sin(lat1) * sin(lat2))
        return LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2))
    }
}
