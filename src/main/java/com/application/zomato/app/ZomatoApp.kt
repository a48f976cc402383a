package com.application.zomato.app

import androidx.appcompat.widget.n
import android.app.Application
import android.content.Context
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.appicon.applyAppIcon
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.network.NetworkConfig
import com.zomato.feature.ZomatoFeatureDelegate
import com.zomato.notifications.NotificationKitProvider
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.walletkit.WalletKit

/**
 * The Application: the one instance that the app's classes reach through [instance]. It holds
 * the remote feature flags and sets the launcher icon.
 */
class ZomatoApp : Application() {

    /** The remote-config store that the flags read; remote values are written through it. */
    lateinit var featureDelegate: ZomatoFeatureDelegate
        private set

    lateinit var featureFlags: FeatureFlags
        private set

    /** The live activities, for actions that act on the top one. */
    val activityTracker = ActivityTracker()

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(activityTracker)
        AtomicInit.init(this)
        NetworkConfig.appContext = this
        NotificationKitProvider.init(NotificationKitTrackerImpl())
        n.f = ReviewsKitCommunicatorImpl()
        androidx.compose.ui.layout.d_2.c = DiningSdkCommunicatorImpl()
        WalletKit.communicator = WalletKitCommunicatorImpl()
        OrderSDK.getInstance().orderListener = OrderListenerImpl()
        Jumbo.appInterface = JumboAppInterfaceImpl()
        androidx.compose.foundation.text.selection.c_2.e = LocationKitCommunicatorImpl()
        featureDelegate = ZomatoFeatureDelegate(getSharedPreferences(FEATURE_STORE, Context.MODE_PRIVATE))
        val isDebugBuild = CommonLib.isDebugMode()
        featureFlags = FeatureFlags(featureDelegate, isDebugBuild, defaultEnabled = isDebugBuild, isTestBuild = false)
        // The launcher shows the icon the user picked while dynamic icons are on, else the default.
        applyAppIcon(featureFlags.shouldEnableDynamicAppIcon())
    }

    companion object {
        const val FEATURE_STORE = "remote_feature_flags"

        @JvmStatic
        lateinit var instance: ZomatoApp
            private set
    }
}
