/*
 * Calls the wallet kit's top-level resolveActionByData and resolveAction directly on a plain host
 * activity. It checks two outcomes: which refresh_pages targets make the resolver report the
 * action as handled, and that a claim answer starts GiftCardBalanceActivity. A listener registered
 * for GiftCardRefreshTarget counts the gift card refreshes the resolver posts.
 */
package com.zomato.walletkit.wallet.utils

import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.walletkit.giftCard.GiftCardRefreshTarget
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletKitActionResolverTest {

    @Test
    fun refreshPagesCountsOnlyKnownPagesAndAClaimAnswerOpensTheBalancePage() {
        val activity = AppLauncher.startScreen("") as FragmentActivity
        var giftCardRefreshes = 0
        // The listener increments on every event delivered for GiftCardRefreshTarget, so the later
        // count of 1 means the two refresh calls posted exactly one gift card refresh.
        EventBus.register(GiftCardRefreshTarget, EventListener { giftCardRefreshes++ })
        // Wraps each given type in a RefreshPagesData inside one refresh_pages action and returns
        // the resolver's Boolean result.
        fun refresh(vararg types: String) =
            resolveActionByData(activity, ActionItemData("refresh_pages", types.map { RefreshPagesData(it) }), null, false)

        // A generic listing refresh or an unknown page is not counted as handled; a gift card one is.
        assertFalse(refresh("generic_listing", "unknown"))
        assertTrue(refresh("generic_listing", "gift_card"))
        assertEquals(1, giftCardRefreshes)

        // An empty GiftCardClaimResponseData is enough; the activity shadow's next started intent
        // must name GiftCardBalanceActivity.
        resolveAction(activity, ActionItemData("claim", GiftCardClaimResponseData()))
        assertEquals(GiftCardBalanceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
