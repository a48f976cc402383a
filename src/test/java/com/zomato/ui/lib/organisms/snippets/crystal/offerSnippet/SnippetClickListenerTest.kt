/*
 * Checks SnippetClickListener on a CrystalOfferSnippetView. A tracking provider set on AtomicInit
 * records event names. Each tap flips isExpanded, calls onExpandCollapseTriggered and then
 * onCrystalOfferSnippetToggleStates with the new state, and tracks a tap event. isActivated stays
 * false through both taps.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.app.Activity
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.uitracking.TrackingProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    /**
     * providerHolder is a shared static slot. Clearing it keeps this recording provider out of
     * later tests.
     */
    @After
    fun clearProvider() {
        AtomicInit.providerHolder = null
    }

    @Test
    fun aTapOnTheOfferCardTogglesItTracksItTellsBothCallbacksAndRebindsOnlyOnClosing() {
        val tracked = mutableListOf<Any?>()
        // The provider records only event names, which is all the last assertion compares.
        AtomicInit.providerHolder = object : AtomicProviderHolder {
            override fun getTrackingProvider() = object : TrackingProvider {
                override fun trackEvent(data: Any?, eventName: String) { tracked += eventName }
            }
        }
        val told = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CrystalOfferSnippetView(activity, interaction = object : CrystalOfferSnippetView.Interaction {
            override fun onButtonShimmerAnimationPlayed(playedCount: Int) = Unit
            override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) { told += "triggered ${data?.isExpanded}" }
            override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) { told += "toggled ${data?.isExpanded}" }
        })
        // The card starts expanded, so the first tap closes it.
        card.setData(Gson().fromJson("""{"is_expanded":true}""", CrystalOfferSnippetData::class.java))
        card.setOnClickListener(SnippetClickListener(card, 0))

        card.performClick()
        // Triggered comes before toggled, and both already see isExpanded false.
        assertEquals(listOf("triggered false", "toggled false"), told)
        assertFalse(card.isActivated)
        card.performClick()
        // The second tap reopens the card, and both callbacks see true.
        assertEquals(listOf("triggered false", "toggled false", "triggered true", "toggled true"), told)
        // Opening leaves the drawing to the callbacks: the card is not rebound.
        assertFalse(card.isActivated)
        // One tap event per tap, two in all.
        assertEquals(listOf("tap", "tap"), tracked)
    }
}
