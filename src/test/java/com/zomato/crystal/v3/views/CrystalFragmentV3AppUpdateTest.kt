/*
 * Tests the in-app update prompt on the order tracking screen, using the StandInAppUpdateManager
 * that AppUpdateManagerFactory returns as the store. showOrder opens CrystalActivityV2 for order
 * 7, waits for the header title and drains the main looper, keeping each controller in screens so
 * tearDown can stop and destroy it. The test checks that no update flow starts in
 * picture-in-picture and that one starts otherwise, recording the shown time. It also checks that
 * a finished download installs after the screens leave and return, and that a later screen does
 * not prompt again. tearDown restores the store, AppUpdateState.showPending and the
 * picture-in-picture preference, all of which are shared across tests.
 */
package com.zomato.crystal.v3.views

import android.content.Intent
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.util.AppUpdateState
import com.zomato.crystal.view.CrystalActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV3AppUpdateTest {

    private val store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()) as AppUpdateManagerFactory.StandInAppUpdateManager

    /** The screens the test opens, closed after it so that none of them hears another test's refresh events. */
    private val screens = mutableListOf<ActivityController<CrystalActivityV2>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        CrystalStandIn.reset()
        // Restores the update on offer and the pending flag to the values the next test starts
        // from.
        store.availableUpdate = AppUpdateInfo(1)
        store.startedFlows.clear()
        AppUpdateState.showPending = true
        BasePreferencesManager.putBoolean("current_pip_mode", false)
    }

    private fun showOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra(CrystalActivityV2.TAB_ID, "7")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().also { screens += it }.get()
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 7") })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anAvailableUpdateIsOfferedOnceWhenTheOrderShowsButNotInPictureInPicture() {
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
        CrystalStandIn.orders["7"] = javaClass.getResource("/examples/crystal_order.json")!!.readText()
        // Set before any screen opens, so the first showOrder already sees this update.
        store.availableUpdate = AppUpdateInfo(2)

        BasePreferencesManager.putBoolean("current_pip_mode", true)
        showOrder()
        // In picture-in-picture mode the screen starts no update flow.
        assertEquals(emptyList<Int>(), store.startedFlows)

        BasePreferencesManager.putBoolean("current_pip_mode", false)
        showOrder()
        // Exactly one flow is recorded, with the value 17362.
        assertEquals(listOf(17362), store.startedFlows)
        // The prompt's time is stored under in_app_shown_time.
        assertTrue(BasePreferencesManager.getLong("in_app_shown_time", 0L) > 0L)
        // Away and back, the screens still install an update that finishes downloading.
        screens.forEach { it.pause().stop() }
        screens.forEach { it.restart().start().resume() }
        // Completes the download after the screens have resumed, and the install must still
        // happen.
        store.downloadCompletes()
        assertEquals(InstallStatus.INSTALLED, store.installStatus)
        // A screen opened after the prompt adds no second flow, so the offer is made only once.
        showOrder()
        assertEquals(listOf(17362), store.startedFlows)
    }
}
