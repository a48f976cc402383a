/*
 * Drives the restaurant menu screen under Robolectric to check two behaviours that share one
 * binding. Tapping the header container hides the button row and then shows it again. An app bar
 * offset change handed to ResMenuAppBarListener moves the activity into the collapsed state.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResMenuAppBarListenerTest {

    @Test
    fun scrollingCollapsesTheToolbarAndHeaderTapsToggleTheHeader() {
        // The activity is created from this intent, which carries the init model with id 7 and the
        // MENU flow.
        val intent = Intent(RuntimeEnvironment.getApplication(), ResMenuCartActivity::class.java)
            .putExtra(ResMenuCartActivity.RES_MENU_INIT_MODEL, ResMenuInitModel(7, ResMenuInitModel.Flow.MENU))
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).create().get()
        val binding = activity.binding!!

        // Each header tap toggles the button row: the first tap takes it to GONE and the second
        // back to VISIBLE. The assertions therefore rely on the row starting out visible.
        binding.headerContainer!!.performClick()
        assertEquals(View.GONE, binding.layoutButtons!!.visibility)
        binding.headerContainer.performClick()
        assertEquals(View.VISIBLE, binding.layoutButtons.visibility)

        // The listener is called directly with the activity's app bar and an offset of -2000,
        // which the test expects to count as collapsed. After that the synced header and the
        // toolbar title show, and the status bar turns white.
        ResMenuAppBarListener(activity).onOffsetChanged(activity.findViewById<AppBarLayout>(R.id.res_app_bar)!!, -2000)
        assertEquals(AppBarStateChangeListener.State.COLLAPSED, activity.appBarState)
        assertEquals(View.VISIBLE, binding.syncedHeader!!.visibility)
        assertEquals(View.VISIBLE, binding.toolbarTitle!!.visibility)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
    }
}
