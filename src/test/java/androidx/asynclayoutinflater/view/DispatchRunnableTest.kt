/*
 * Checks that a gold-visit deep link handed to the router opens the gold rating page for the visit
 * named in the link, and that the router then finishes.
 */
package androidx.asynclayoutinflater.view

import android.net.Uri
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {

    @Test
    fun aGoldVisitLinkOpensTheRatingPageForThatVisit() {
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java).create().get()

        // The visit_id query value "42" is expected to arrive in GoldFeedbackConfig.visitId as the
        // number 42. The router is expected to be finishing once it has started the rating page.
        DispatchRunnable(3, router, Uri.parse("zomato://gold_visit_rating?visit_id=42")).run()

        val started = shadowOf(router).nextStartedActivity
        assertEquals(GoldRatingActivity::class.java.name, started.component?.className)
        assertEquals(42, (started.getSerializableExtra("config") as GoldFeedbackConfig).visitId)
        assertTrue(router.isFinishing)
    }
}
