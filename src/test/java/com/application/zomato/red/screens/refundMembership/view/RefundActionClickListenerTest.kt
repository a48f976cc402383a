package com.application.zomato.red.screens.refundMembership.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The refund amount's button (case 0) tells the page's host of the tap, then its action (the served deep link) runs. */
@RunWith(RobolectricTestRunner::class)
class RefundActionClickListenerTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * Depth-first search of the view tree for a Button whose text equals the label. It returns the
     * first match in child order, or null when there is none.
     */
    private fun find(view: View, text: String): Button? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theRefundButtonTellsTheHostAndOpensItsLink() {
        GenericListingStandIn.serve("fetchRefundMembershipData", Answer.Page(javaClass.getResource("/examples/refund_membership.json")!!.readText()))
        val intent = Intent(RuntimeEnvironment.getApplication(), ProMembershipRefundActivity::class.java)
        val activity = Robolectric.buildActivity(ProMembershipRefundActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as ProMembershipRefundFragment
        val tapped = mutableListOf<ButtonData>()
        // The interaction is swapped in before the page's items appear, so the button's click
        // reaches this recorder.
        fragment.interaction = object : ProMembershipRefundFragment.Interaction {
            override fun onButtonClicked(buttonData: ButtonData) { tapped += buttonData }
        }
        // The items render only after the load finishes, so the test idles until the button
        // exists.
        assertTrue(idleUntil { find(activity.window.decorView, "Refund now") != null })
        find(activity.window.decorView, "Refund now")!!.performClick()
        assertEquals("deeplink", tapped.single().clickAction?.actionType)
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
