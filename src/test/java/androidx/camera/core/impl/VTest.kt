/*
 * Sends two quick range changes through v(viewModel).updateDateRange. The listener is expected to
 * show each one at once, while rangeLiveData gets only the final start and end after one debounce
 * delay.
 */
package androidx.camera.core.impl

import android.os.Looper
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Date
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class VTest {

    @Test
    fun quickRangeChangesShowEachRangeAndAskForTheLastOneOnce() {
        val viewModel = DateRangePickerViewModel()
        val shown = ArrayList<String>()
        val listener = object : DateRangePickerViewModel.Listener {
            override fun onDateRangeUpdated(code: Int, startDate: String, endDate: String) {
                shown.add("$code $startDate - $endDate")
            }
        }
        // listenerReference is weak; the local listener val keeps the listener alive through the
        // test.
        viewModel.listenerReference = WeakReference(listener)
        val asked = ArrayList<Pair<Date?, Date?>>()
        viewModel.rangeLiveData.observeForever { asked.add(it) }
        val start = GregorianCalendar(2024, 0, 1).time
        val end = GregorianCalendar(2024, 0, 5).time

        // The first call has no end, so it is expected to show the End date placeholder with code
        // 12. The second has both ends and code 0.
        v(viewModel).updateDateRange(start, null)
        v(viewModel).updateDateRange(start, end)
        // Advancing exactly debounceDelay ms lets the pending request fire, and only the last
        // call's pair arrives, not one per call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(viewModel.debounceDelay.toLong()))

        assertEquals(listOf("12 01 Jan 2024 - End date", "0 01 Jan 2024 - 05 Jan 2024"), shown)
        assertEquals(true, viewModel.hasEndDateLiveData.value)
        assertEquals(listOf(start to end), asked)
    }
}
