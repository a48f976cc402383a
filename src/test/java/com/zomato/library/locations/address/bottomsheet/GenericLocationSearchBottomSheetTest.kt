/*
 * Robolectric test of GenericLocationSearchBottomSheet shown over a bare AppCompatActivity with
 * four items and "Mumbai" as the high-priority search text. It types into the VSearchBar and reads
 * each row's text1 title from the sheet's LinearLayout. It checks the filtered order, the
 * no-result row, and the full list after the query is cleared.
 */
package com.zomato.library.locations.address.bottomsheet

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class GenericLocationSearchBottomSheetTest {

    @Test
    fun theSearchBarFiltersTheItemsHighPriorityFirstAndClearingShowsAllAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val items = listOf("Bandra West", "Andheri, Mumbai", "Bandra, Mumbai", "Powai")
            .map { GenericLocationSearchBottomSheetData.Item(TextData(it)) }
        val sheet = GenericLocationSearchBottomSheet.newInstance(
            GenericLocationSearchBottomSheetData(TextData("Pick an area"), ArrayList(items), highPrioritySearchText = "Mumbai")
        )
        sheet.show(activity.supportFragmentManager, "sheet")
        // Idling runs the transaction that show() committed, so the sheet's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.requireView()
        val bar = root.requireViewById<VSearchBar>(R.id.location_sheet_search_bar)
        val list = root.requireViewById<LinearLayout>(R.id.location_sheet_items)
        val noResult = root.requireViewById<TextView>(R.id.location_sheet_no_result)
        fun shown() = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(android.R.id.text1).text.toString() }

        bar.setText("band")
        // "band" matches "Bandra West" and "Bandra, Mumbai" ignoring case; the one containing
        // "Mumbai" comes first, and "Andheri, Mumbai" is dropped because it lacks "band".
        assertEquals(listOf("Bandra, Mumbai", "Bandra West"), shown())
        bar.setText("xyz")
        assertEquals(emptyList<String>(), shown())
        assertEquals(View.VISIBLE, noResult.visibility)
        assertEquals("No matching locations", noResult.text.toString())

        bar.setText("")
        // An empty query restores the original order, so "Andheri, Mumbai" is back in second place
        // and not moved up by priority.
        assertEquals(items.map { it.title!!.text }, shown())
        assertEquals(View.GONE, noResult.visibility)
    }
}
