/*
 * Checks the button shimmer of CrystalOfferSnippetView. Each run shows the button while it plays,
 * hides it when done, marks the data as played and reports the running count to Interaction. Runs
 * are driven by hand through the button's animation. Once the count reaches its cap of 2, a
 * further run is neither shown nor reported.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.app.Activity
import android.view.View
import android.view.animation.Transformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalOfferSnippetViewTest {

    @Test
    fun theButtonShimmerPlaysUpToItsCapAndEachRunIsReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reported = mutableListOf<Int>()
        val card = CrystalOfferSnippetView(activity, interaction = object : CrystalOfferSnippetView.Interaction {
            override fun onButtonShimmerAnimationPlayed(playedCount: Int) { reported += playedCount }
            override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) = Unit
            override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) = Unit
        }).apply { currentData = CrystalOfferSnippetData() }
        // The button starts GONE, so VISIBLE during a run shows that the shimmer revealed it.
        val button = View(activity).apply { visibility = View.GONE }
        card.addView(button)

        // One run: the frames that start the sweep and then finish it.
        fun play(): Int {
            card.startButtonShimmer(button)
            // The first transformation request, at time 1000, starts the run at that time.
            button.animation.getTransformation(1_000L, Transformation())
            val shownWhileRunning = button.visibility
            // A time past the start by more than BUTTON_SHIMMER_DURATION_MS ends the run, which
            // hides the button. The ?. covers a run that has no animation left by then.
            button.animation?.getTransformation(1_000L + CrystalOfferSnippetView.BUTTON_SHIMMER_DURATION_MS + 1, Transformation())
            return shownWhileRunning
        }

        assertEquals(View.VISIBLE, play())
        assertEquals(View.GONE, button.visibility)
        // The data keeps a buttonShimmerPlayed flag once a run has finished.
        assertTrue(card.currentData!!.buttonShimmerPlayed)
        assertEquals(View.VISIBLE, play())
        assertEquals(listOf(1, 2), reported)
        // The cap (2) is reached: the next run stops as it starts, never shows and is not counted.
        assertEquals(View.GONE, play())
        assertEquals(listOf(1, 2), reported)
        // The count stays at the cap after the refused run.
        assertEquals(2, card.buttonShimmerPlayedCount)
    }
}
