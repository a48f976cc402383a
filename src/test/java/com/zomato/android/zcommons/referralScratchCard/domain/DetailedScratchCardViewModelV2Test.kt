/*
 * Tests DetailedScratchCardViewModelV2 against ScratchCardStandIn: a reward fetched by id and
 * source, the LiveData it fills on success, and the error overlay and its retry on failure. setUp
 * starts ScratchCardStandIn and builds the view model through its factory. It then subscribes
 * forever to both containers and to the overlay, recording each overlay type in order, and tests
 * read the remaining LiveData values directly. tearDown resets ScratchCardStandIn so that stored
 * rewards, failure codes and recorded requests don't carry over between tests.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.server.ScratchCardStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailedScratchCardViewModelV2Test {

    /**
     * The reward JSON served for id 7. Every value asserted on success comes from here: threshold
     * 40, hide-cross true, the two titles, the button text and the dismiss action.
     */
    private val reward = """{"scratch_threshold": 40, "should_hide_cross": true,
        "snippet_data": {"title": {"text": "Flat 50 off"}}, "success_action": {"type": "dismiss"},
        "bottom_sheet_data": {"header": {"title": {"text": "You won!"}}, "bottom_button": {"text": "Claim"}}}"""

    private lateinit var viewModel: DetailedScratchCardViewModelV2
    /**
     * Every overlay type the view model posts, in order, so a test can check the whole sequence
     * and not just the last value.
     */
    private val overlays = mutableListOf<Int>()

    @Before
    fun setUp() {
        ScratchCardStandIn.start()
        viewModel = DetailedScratchCardViewModelV2.DetailedScratchCardViewModelFactory(ClickRouter())
            .create(DetailedScratchCardViewModelV2::class.java)
        // The screen observes both containers; the overlay follows the repository's states.
        viewModel.getBottomContainerLiveData().observeForever { }
        viewModel.getTopContainerLiveData().observeForever { }
        // This observer is registered after the container observers. observeForever has no
        // lifecycle owner, so it stays attached for the whole test.
        viewModel.getNitroOverlayLD().observeForever { overlays.add(it.overlayType) }
    }

    @After
    fun tearDown() = ScratchCardStandIn.reset()

    /**
     * Throws if no overlay has been posted yet.
     */
    private fun overlay(): NitroOverlayData = viewModel.getNitroOverlayLD().value!!

    @Test
    fun aFetchedRewardHidesTheLoaderAndFillsThePage() {
        ScratchCardStandIn.rewards[7] = reward
        viewModel.fetchLoyaltyReward(7, "home")
        // idleUntil returns whether its condition came true, so wrapping it in assertTrue fails
        // the test instead of carrying on with stale state.
        assertTrue(idleUntil { viewModel.getScratchCardData() != null })

        // single() also asserts that exactly one request was made.
        assertEquals("home", ScratchCardStandIn.requests.single().params["src"])
        // Loading shows the progress bar (once per container), the answer hides it.
        assertEquals(listOf(2, 2, 0, 0), overlays)
        assertEquals("You won!", viewModel.getTitleLiveData().value?.text)
        assertEquals("Claim", viewModel.getBottomButtonLD().value?.text)
        // The success action pairs the card's snippet data (first) with the action to run
        // (second).
        assertEquals("Flat 50 off", viewModel.getSuccessActionLiveData().value?.first?.title?.text)
        assertEquals("dismiss", viewModel.getSuccessActionLiveData().value?.second?.actionType)
        assertEquals(40, viewModel.getScratchThreshold())
        assertEquals(true, viewModel.getShouldHideCrossLiveData().value)
    }

    @Test
    fun aFailedFetchShowsTheErrorOverlayWhoseRetryAsksForTheSameRewardAgain() {
        ScratchCardStandIn.rewards[7] = reward
        // The reward exists, but every request is answered with 500 until failWith is cleared.
        ScratchCardStandIn.failWith = 500
        viewModel.fetchLoyaltyReward(7, "home")
        assertTrue(idleUntil { viewModel.getNitroOverlayLD().value?.overlayType == 1 })
        // A failed fetch leaves no card data behind.
        assertEquals(null, viewModel.getScratchCardData())

        ScratchCardStandIn.failWith = null
        // The retry listener is taken from the error overlay itself and clicked with a null view.
        overlay().ncvRefreshClickListener!!.onClick(null)
        assertTrue(idleUntil { viewModel.getScratchCardData() != null })
        // Both requests carry id 7, so the retry reuses the id of the first fetch without being
        // given it again.
        assertEquals(listOf("7", "7"), ScratchCardStandIn.requests.map { it.params["id"] })
        // After the retried fetch succeeds, the overlay ends at 0, the same value the success test
        // ends with.
        assertEquals(0, overlay().overlayType)
    }
}
