/*
 * Checks that the auto-scroller moves a RecyclerView one row per 1000 ms tick and wraps back to
 * the start. Time is driven by advancing Robolectric's paused main looper.
 */
package androidx.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ScrollableAdapter
import com.zomato.ui.lib.utils.autoscroll.ZAutoScrollerHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class L_2Test {

    /**
     * Supplies 1000 blank rows, enough that the first two ticks and the position 499 stay inside
     * the list.
     */
    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ScrollableAdapter {
        override fun getItemCount() = 1000
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    @Test
    fun autoScrollTicksMoveOneRowAndWrapToTheStartAfter500() {
        val rv = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = Rows()
        }
        val scroller = ZAutoScrollerHelperImpl(rv, 1000L)
        scroller.start()

        // Starting from position 0, two ticks of 1000 ms each are expected to leave the scroller
        // at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)) // two l_2 case 19 ticks
        assertEquals(2, scroller.currentPosition)

        // From 499, one more tick is expected to give 0 rather than 500. So the scroller wraps at
        // 500 even though the adapter holds 1000 rows.
        scroller.currentPosition = 499
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        scroller.stop()
        assertEquals(0, scroller.currentPosition)
    }
}
