/*
 * Attaches BoxMenuCustomizationFragment to a bare FragmentActivity and checks two outcomes of its
 * view model's progress state. While the repository menu lacks the item, the page ends in ERROR
 * with the generic message and hidden content. Once a one-item menu is set, the data is fetched
 * and the state is moved to READY, the page draws the item's group name and its choice as text
 * rows.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuInfo
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcher4Test {

    @Test
    fun theBoxCustomisationPageLoadsThroughCase15AndShowsItsErrorForAnItemTheMenuLacks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = BoxMenuCustomizationFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.content, page).commitNow()
        // Idling the main looper lets queued main-thread work from the commit run, so the first
        // load has settled before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The page starts loading (case 15, PROGRESS asks the view model to load); the menu has no such item.
        assertEquals(CustomisationsProgressState.ERROR, page.viewModel?.progressStateLD?.value)
        assertEquals("Something went wrong. Please try again.", page.getErrorTextView().text.toString())
        assertEquals(View.GONE, page.contentLayout?.visibility)

        // With the item in the menu, its groups of choices are drawn once the page is ready.
        val model = page.viewModel!!
        // The menu holds a single item with one group, and that group holds one choice.
        model.repository.menuInfo = Gson().fromJson("""{"menus":[{"items":[{"id":"","groups":[
            {"id":"g","name":"Pick a base","items":[{"id":"c","name":"Thin crust"}]}]}]}]}""", ZMenuInfo::class.java)
        model.fetchCustomisationData(0)
        // READY is set by hand to move the page out of ERROR. The idle that follows lets the
        // page's observer redraw before the list is read.
        model.progressStateLD.value = CustomisationsProgressState.READY
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first row is read. Its children must be text views in order: the group name,
        // then the choice name.
        val row = (page.contentLayout as RecyclerView).getChildAt(0) as ViewGroup
        assertEquals(listOf("Pick a base", "Thin crust"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })
    }
}
