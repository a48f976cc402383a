/*
 * Checks that the feature flags read each value through the app's feature delegate and fall back
 * to a built-in default while no value is stored under that flag's key. Writing a key through the
 * delegate changes what the same flags object reports, and clearing the key brings the default
 * back. The second test builds its own flag sets over the same delegate, changing only the debug
 * and test build switches, to show which flags those switches decide.
 */
package com.application.zomato.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    /**
     * The application singleton supplies both the flags object and the delegate the test writes
     * into, so a write is visible through flags that were fetched earlier.
     */
    private val app = ZomatoApp.instance

    @Test
    fun givesEachFlagsDefaultUntilARemoteValueIsSet() {
        val flags = app.featureFlags
        assertEquals("api.service.example,apibeta.service.example", flags.dynamicRenewTokenSupportedHosts)
        assertEquals(Long.MAX_VALUE, flags.showPeriodicNotificationsInactiveUsersInterval)
        assertTrue(flags.shouldUseUserDetailsApi)
        assertFalse(flags.shouldEnableDynamicAppIcon)

        app.featureDelegate.setString("dynamic_renew_token_supported_hosts_v2", "api.local")
        app.featureDelegate.setLong("show_periodic_notifications_inactive_users_interval_v2", 3)
        app.featureDelegate.setBoolean("should_use_user_details_api", false)
        app.featureDelegate.setBoolean("should_enable_dynamic_app_icon", true)

        // The flags object was fetched before the writes and now reports the stored values, so
        // each property is read from the delegate on access rather than fixed when the object was
        // built.
        assertEquals("api.local", flags.dynamicRenewTokenSupportedHosts)
        assertEquals(3L, flags.showPeriodicNotificationsInactiveUsersInterval)
        assertFalse(flags.shouldUseUserDetailsApi)
        assertTrue(flags.shouldEnableDynamicAppIcon())

        // Clearing the key brings this flag back to its default of true.
        app.featureDelegate.clear("should_use_user_details_api")
        assertTrue(flags.shouldUseUserDetailsApi)
    }

    @Test
    fun debugAndTestBuildsTurnOnTheirFlagsWhateverTheRemoteDefault() {
        // All three share the delegate and defaultEnabled = false and differ only in isDebugBuild
        // and isTestBuild, so any difference between them comes from those two switches.
        val release = FeatureFlags(app.featureDelegate, isDebugBuild = false, defaultEnabled = false, isTestBuild = false)
        val testBuild = FeatureFlags(app.featureDelegate, isDebugBuild = false, defaultEnabled = false, isTestBuild = true)
        val debug = FeatureFlags(app.featureDelegate, isDebugBuild = true, defaultEnabled = false, isTestBuild = false)

        // In the release set the dynamic icon flag follows the global debug mode, so the expected
        // value is read from CommonLib when the test runs.
        assertEquals(CommonLib.isDebugMode(), release.shouldEnableDynamicAppIcon())
        assertTrue(testBuild.shouldEnableDynamicAppIcon())
        assertFalse(release.isNetworkKitIntegrationInAuthEnabled)
        assertTrue(debug.isNetworkKitIntegrationInAuthEnabled)
        assertFalse(debug.isVernacStringsEnabled)
    }
}
