/*
 * Runs a startup job chosen by kind on whatever thread executes it. Kind 0 does nothing and kind 1
 * cleans up the instant cart. Every other kind, including negative values, runs a step on
 * com.facebook.appevents.aam.a_2 guarded by CrashShieldHandler.
 */
package androidx.camera.camera2.internal

import android.content.Context
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarHelper

/**
 * Runnable whose work is chosen by [kind]; 0 does nothing.
 */
class StartupTaskRunnable(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
            }
            1 -> {
                val instantCartCreationObj = InstantCartManagerImpl
                // With the multi-cart bar enabled, only the instant cart for
                // InstantCartManagerImpl.resId is removed, or nothing if resId is null; otherwise
                // the instant cart is cleared outright.
                val multiCartFeatureEnabled : Boolean = AeroBarHelper.isMultiCartAeroBarEnabled()
                if (multiCartFeatureEnabled) {
                    val apiCallResponseResId : Number? = InstantCartManagerImpl.resId
                    if(apiCallResponseResId!=null) {
                        val resId = apiCallResponseResId!!.toInt()
                        val identifier = SavedCartIdentifier.INSTANT_CART
                        ZUtilKT.removeCartForRes(resId,identifier)
                    }
                } else {
                    ZUtilKT.clearCart(SavedCartIdentifier.INSTANT_CART)
                }
            }
            else -> {
                val aamManager : com.facebook.appevents.aam.a_2 = com.facebook.appevents.aam.a_2.a
                // The whole step is skipped when CrashShieldHandler.b reports true for the class;
                // any Throwable below goes to CrashShieldHandler.a instead of propagating to the
                // caller.
                if (com.facebook.appevents.aam.a_2::class.java.let { CrashShieldHandler.b(it) }) {
                    return;
                }
                try {
                    val context : Context = com.facebook.FacebookSdk.getApplicationContext()
                    val attributionIdentifiers : AttributionIdentifiers? = AttributionIdentifiers.a_2.a(context);

                    // Nothing to enable while tracking is limited
                    if (attributionIdentifiers?.e == true) {
                        return;
                    }
                    // a.a() runs before b is set to true, so if it throws, b keeps its previous
                    // value and the error reaches the catch.
                    com.facebook.appevents.aam.a_2.a.a()
                    com.facebook.appevents.aam.a_2.b = true

                } catch (e : Throwable) {
                    com.facebook.appevents.aam.a_2::class.java.let { CrashShieldHandler.a(it, e) }
                }
            }

        }
    }
}
