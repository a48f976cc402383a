/*
 * Checks, on a Robolectric activity, that running a DeferredRunnable built with case 1, a
 * GenericFaqToolbar and stepper data for three steps leaves the toolbar's progress stepper with
 * one child view per step.
 */
package androidx.camera.view

import android.app.Activity
import com.application.zomato.faq.views.GenericFaqToolbar
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredRunnableTest {

    @Test
    fun theFaqToolbarsStepperShowsOneSegmentPerStep() {
        val toolbar = GenericFaqToolbar(Robolectric.buildActivity(Activity::class.java).setup().get())

        // run() is called directly, not posted; with totalSteps 3 and completedSteps 1 the test
        // expects 3 children, so completed steps must not change the number of segments.
        DeferredRunnable(1, toolbar, ZTimelineProgressStepperData(totalSteps = 3, completedSteps = 1)).run()

        assertEquals(3, toolbar.progressStepper.childCount)
    }
}
