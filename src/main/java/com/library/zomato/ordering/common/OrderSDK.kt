package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.views.MenuCartActivity

/** The ordering kit's entry points that other parts of the app call. */
class OrderSDK private constructor() {
    /** What the host app does for the ordering kit: [openTab] opens the order page of [tabId]. */
    interface Communicator {
        fun openTab(activity: Activity?, tabId: String?)

        /** The tag of the Zomato Pay cart page (null: the kit's own). */
        fun getZPayCartTag(): String?

        /** Opens the app's search from [activity] as [bundle] asks (e.g. restaurants, leaving one out). */
        fun openSearch(activity: Activity?, bundle: Bundle)
    }

    /** Set by the app at start. */
    lateinit var communicator: Communicator

    /** What the host app opens for the ordering kit's actions: deep links and the app's rating page. */
    interface OrderListener {
        fun openDeeplink(activity: Activity, url: String?)

        /** Opens [url] from [activity]; its result comes back under [requestCode]. */
        fun openDeeplinkForResult(activity: Activity, url: String?, requestCode: Int)

        fun openAppRatingPage(activity: Activity?)
    }

    /** Set by the app at start. */
    lateinit var orderListener: OrderListener

    /** Which app hosts the kit: the full app, or a single restaurant's own. */
    enum class ClientType { TYPE_ZOMATO, TYPE_SINGLE_RESTAURANT }

    var clientType: ClientType = ClientType.TYPE_ZOMATO

    /** What the host app opens for the kit's pages: its home page. */
    interface OrderSdkListener {
        fun openHomePage(activity: Activity?)
    }

    var orderSdkListener: OrderSdkListener? = null

    companion object {
        private val instance = OrderSDK()

        @JvmStatic
        fun getInstance(): OrderSDK = instance

        /**
         * The deep link of restaurant [resId]'s menu: with its saved cart of kind [cartIdentifier],
         * its cart opened over it when [openCart], [source] as where it was opened from and the menu
         * scrolled to [categoryId] (null: its top).
         */
        @JvmStatic
        fun getMenuDeeplink(openCart: Boolean, resId: Int?, cartIdentifier: SavedCartIdentifier?, source: String?, categoryId: String?): String =
            Uri.parse("zomato://menu").buildUpon().apply {
                appendQueryParameter("res_id", resId?.toString().orEmpty())
                cartIdentifier?.let { appendQueryParameter("cart_identifier", it.name) }
                appendQueryParameter("open_cart", openCart.toString())
                source?.let { appendQueryParameter("source", it) }
                categoryId?.let { appendQueryParameter("category_id", it) }
            }.build().toString()

        /** The deep link of restaurant [resId]'s cart page, opened from [source]. */
        @JvmStatic
        fun getCartDeeplink(resId: Int?, source: String?): String =
            Uri.parse("zomato://cart").buildUpon().apply {
                appendQueryParameter("res_id", resId?.toString().orEmpty())
                source?.let { appendQueryParameter("source", it) }
            }.build().toString()

        /**
         * Opens the menu of the restaurant that [bundle] names ("res_id", "preferred_mode" …); [source]
         * is recorded as the interaction source.
         */
        @JvmStatic
        fun openMenu(activity: Activity, bundle: Bundle, source: String) {
            val intent = Intent(activity, MenuCartActivity::class.java)
                .putExtras(bundle)
                .putExtra("init_mode", 0)
                .putExtra("key_interaction_source", source)
            activity.startActivity(intent)
        }

        /**
         * Opens the menu of restaurant [resId] from [activity] with [bundle]'s extras: the app's own
         * intent that the bundle holds under Intent.EXTRA_INTENT, else the kit's menu screen; with
         * [requestCode] the menu's result comes back to [activity]; [source] is the interaction source.
         */
        @JvmStatic
        fun openMenuPage(resId: Int, activity: Activity, bundle: Bundle, requestCode: Int?, source: String) {
            @Suppress("DEPRECATION")
            val intent = (bundle.getParcelable<Intent>(Intent.EXTRA_INTENT) ?: Intent(activity, MenuCartActivity::class.java))
                .putExtras(Bundle(bundle).apply { remove(Intent.EXTRA_INTENT) })
                .putExtra("res_id", resId)
                .putExtra("key_interaction_source", source)
            if (requestCode != null) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
        }
    }
}
