package androidx.camera.camera2.internal

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.server.FeedbackStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Z2Test {

    @After
    fun tearDown() = FeedbackStandIn.reset()

    @Test
    fun feedbackScrollRequestScrollsItsListAfter700Ms() {
        FeedbackStandIn.start()
        FeedbackStandIn.pages["order"] = """{"overlay_data":{"title":"Thanks!"}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java).putExtra("source", "order")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as FeedbackFragment

        DispatchingObserver(fragment, 27).onChanged(300) // posts z2's case 13
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699))
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, fragment.recyclerView.scrollState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))

        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, fragment.recyclerView.scrollState)
    }
}
