package com.application.zomato

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.network.Resource
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.referralScratchCard.server.ScratchCardStandIn
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.dining.zomatoPayV3.server.ZomatoPayStandIn
import com.library.zomato.ordering.menucart.server.CartOrderStandIn
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.loginkit.server.SignInStandIn
import com.zomato.walletkit.server.GiftCardStandIn
import java.io.File
import payments.zomato.paymentkit.server.PaymentsStandIn

/**
 * The README's start command: runs the app in Robolectric as its host. It creates the Application
 * that the manifest names, opens the launcher activity (or, with -Dlaunch=, an activity by its class
 * name or a deep link by its URI) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val pages = pairs("serve")
        // Pay at a restaurant's payments are answered (unpaid); a served cashless/restaurant takes its cart's route.
        ZomatoPayStandIn.start()
        // The menu's cart (its rows besides the dishes) is the cart stand-in's; any other path the listing stand-in's.
        pages.forEach { (path, file) ->
            if (path == "cart") CartOrderStandIn.cart = File(file).readText()
            else GenericListingStandIn.serve(path, GenericListingStandIn.Answer.Page(File(file).readText()))
        }
        val rewards = pairs("rewards")
        if (rewards.isNotEmpty()) ScratchCardStandIn.start()
        rewards.forEach { (id, file) -> ScratchCardStandIn.rewards[id.toInt()] = File(file).readText() }
        val giftBalance = System.getProperty("giftbalance").orEmpty()
        if (giftBalance.isNotEmpty()) GiftCardStandIn.start().also { GiftCardStandIn.balance = File(giftBalance).readText() }
        val giftClaim = System.getProperty("giftclaim").orEmpty()
        if (giftClaim.isNotEmpty()) GiftCardStandIn.start().also { GiftCardStandIn.claim = File(giftClaim).readText() }
        val orders = pairs("orders")
        if (orders.isNotEmpty()) CrystalStandIn.start()
        orders.forEach { (tabId, file) -> CrystalStandIn.orders[tabId] = File(file).readText() }
        val payments = pairs("payments").toMap()
        payments["methods"]?.let { PaymentsStandIn.paymentMethods = File(it).readText() }
        payments["wallets"]?.let { PaymentsStandIn.wallets = File(it).readText() }
        val activity = startScreen(System.getProperty("launch").orEmpty())
        // A served answer arrives off the main thread: the screen is printed once it has been answered.
        if (pages.isNotEmpty() || rewards.isNotEmpty() || orders.isNotEmpty() || giftBalance.isNotEmpty() || giftClaim.isNotEmpty() || payments.isNotEmpty()) {
            // Each served page is waited for (a menu's cart is asked for once the menu has loaded).
            idleUntil { pages.all { (path, _) -> (GenericListingStandIn.requests + CartOrderStandIn.cartRequests).any { it.path == path.trimStart('/') } } }
            idleUntil {
                GenericListingStandIn.requests.isNotEmpty() || ScratchCardStandIn.requests.isNotEmpty() ||
                    CrystalStandIn.requests.isNotEmpty() ||
                    GiftCardStandIn.requests.isNotEmpty() || PaymentsStandIn.methodRequests.isNotEmpty()
            }
            Thread.sleep(300)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        println("== ${activity.javaClass.name}")
        print(describeScreen(activity))
    }

    companion object {

        /** The key=value pairs of the comma-separated system property [name]. */
        private fun pairs(name: String): List<Pair<String, String>> = System.getProperty(name).orEmpty()
            .split(',').filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=') }

        /** The home layout's path; a run that serves none gets the example layout (its calls not counted among the served pages'). */
        const val HOME_LAYOUT = "tabbed_home"

        fun serveHomeLayout() {
            if (!GenericListingStandIn.serves(HOME_LAYOUT)) {
                val layout = File("src/test/resources/examples/home_layout.json").readText()
                LocalApiServer.start().route(HOME_LAYOUT) { LocalApiServer.Reply(200, layout) }
            }
        }

        /** Runs the main looper until [activity]'s home layout has loaded or failed. */
        fun awaitHome(activity: HomeActivity) = idleUntil { activity.getHomeViewModel().tabsLiveData.value?.status != Resource.Status.LOADING }

        /** Starts the screen that [launch] names, as Android would resolve its intent. */
        fun startScreen(launch: String): Activity {
            // The services the app calls answer from stand-ins on this machine's loopback.
            SignInStandIn.start()
            PaymentsStandIn.start()
            CartOrderStandIn.start()
            serveHomeLayout()
            val context = RuntimeEnvironment.getApplication()
            val intent = when {
                launch.isBlank() -> context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                launch.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(launch)).setPackage(context.packageName)
                else -> Intent().setClassName(context, launch)
            }
            // key=value gives a whole number as an int, else a string; key:string=value and key:long=value give that type.
            pairs("extras").forEach { (name, value) ->
                val key = name.substringBefore(':')
                when (name.substringAfter(':', "")) {
                    "string" -> intent.putExtra(key, value)
                    "long" -> intent.putExtra(key, value.toLong())
                    else -> value.toIntOrNull()?.let { intent.putExtra(key, it) } ?: intent.putExtra(key, value)
                }
            }
            val component = intent.component
                ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
                ?: error("No activity handles $launch")
            @Suppress("UNCHECKED_CAST")
            // A launcher icon is an activity-alias: the class to start is the alias's target.
            val target = runCatching { context.packageManager.getActivityInfo(component, 0).targetActivity }.getOrNull()
            val type = Class.forName(target ?: component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
            // A deep link's router page hands the link on to the screen that it names, and closes.
            val next = if (activity is DeepLinkRouter) Shadows.shadowOf(activity).nextStartedActivity else null
            val shown = next?.component?.let { Robolectric.buildActivity(Class.forName(it.className) as Class<Activity>, next).setup().get() } ?: activity
            // The home shows once its layout has been answered.
            if (shown is HomeActivity && !shown.isFinishing) awaitHome(shown)
            return shown
        }

        /** Sets whether the device reaches the internet (the active network's internet capability). */
        fun setOnline(on: Boolean) {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { if (on) Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        }

        /** Runs the main looper until [done] holds (work off the main thread reports back), at most 30 s. */
        fun idleUntil(done: () -> Boolean): Boolean {
            val deadline = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                Shadows.shadowOf(Looper.getMainLooper()).idle()
            }
            return done()
        }

        /** Taps the first view of [activity] that shows [text], once one does, and returns the activity it started. */
        fun tapText(activity: Activity, text: String): Intent? {
            val views = arrayListOf<View>()
            assertTrue(idleUntil {
                activity.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
                views.isNotEmpty()
            })
            views.first().performClick()
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            return Shadows.shadowOf(activity).nextStartedActivity
        }

        /** Each visible view of the activity: its class, id name and text, indented by depth. */
        fun describeScreen(activity: Activity): String = StringBuilder().also {
            describe(activity.window.decorView, 0, it)
        }.toString()

        private fun describe(view: View, depth: Int, out: StringBuilder) {
            if (view.visibility != View.VISIBLE) return
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            if (view.id != View.NO_ID) {
                runCatching { view.resources.getResourceEntryName(view.id) }.onSuccess { out.append(" #").append(it) }
            }
            if (view is TextView && !view.text.isNullOrEmpty()) out.append(" \"").append(view.text).append('"')
            out.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
        }
    }
}
