/*
 * Drives DetailedScratchCardActivityV2 from its intent to the screen. The id and src extras become
 * the request that ScratchCardStandIn records, the answer fills the title and bottom button, and a
 * failed fetch shows a retry button that fetches again. Each test starts ScratchCardStandIn
 * itself, and tearDown resets it.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.referralScratchCard.server.ScratchCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailedScratchCardActivityV2Test {

    @After
    fun tearDown() = ScratchCardStandIn.reset()

    @Test
    fun thePageFetchesTheRewardItsIntentNamesAndShowsItsTitleAndButton() {
        ScratchCardStandIn.start()
        // The README's example reward.
        ScratchCardStandIn.rewards[7] = javaClass.getResource("/examples/scratch_card_reward.json")!!.readText()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailedScratchCardActivityV2::class.java)
            .putExtra("id", 7).putExtra("src", "home")
        val activity = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java, intent).setup().get()
        val title = activity.requireViewById<TextView>(R.id.scratch_card_title)
        // The title starts empty and is filled only when the reward arrives, so its text serves as
        // the readiness signal.
        assertTrue(idleUntil { title.text.isNotEmpty() })

        // The int extra 7 arrives in the request params as the string "7".
        assertEquals(mapOf("id" to "7", "src" to "home"), ScratchCardStandIn.requests.single().params)
        assertEquals("You won!", title.text.toString())
        assertEquals("Claim", activity.requireViewById<TextView>(R.id.scratch_card_bottom_button).text.toString())
        // After a successful fetch the overlay view is GONE.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.scratch_card_overlay).visibility)
    }

    @Test
    fun twoFailedCardsEachRetryTheirOwnReward() {
        ScratchCardStandIn.start()
        ScratchCardStandIn.failWith = 500
        // Two pages for ids 7 and 8 exist at the same time and both fail. This checks that each
        // one retries its own id.
        val pages = listOf(7, 8).map { id ->
            val intent = Intent(RuntimeEnvironment.getApplication(), DetailedScratchCardActivityV2::class.java).putExtra("id", id).putExtra("src", "home")
            Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java, intent).setup().get()
        }
        // Waits for both initial requests and for both retry buttons to be visible.
        assertTrue(idleUntil { ScratchCardStandIn.requests.size == 2 && pages.all { it.requireViewById<View>(R.id.nitro_overlay_refresh).isShown } })

        ScratchCardStandIn.failWith = null
        // Failures are cleared first, then each page's own retry button is clicked.
        pages.forEach { it.requireViewById<View>(R.id.nitro_overlay_refresh).performClick() }
        assertTrue(idleUntil { ScratchCardStandIn.requests.size == 4 })
        // drop(2) skips the two failed fetches. As a set, the retry order doesn't matter, but both
        // ids must appear, so neither page retried the other's reward.
        assertEquals(setOf("7", "8"), ScratchCardStandIn.requests.drop(2).map { it.params["id"] }.toSet())
    }
}
