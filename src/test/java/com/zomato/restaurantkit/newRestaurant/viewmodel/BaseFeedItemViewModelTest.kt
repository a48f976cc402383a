/*
 * Checks that PromoViewModel passes a tap on its activation sheet to its PromoListener as an
 * onItemClick call. The call carries the FeedMerchantPromoData last given to setItem. Robolectric
 * supplies the application context that the View passed to onClick needs.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import com.zomato.restaurantkit.newRestaurant.models.ClickRouter
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData
import com.zomato.zdatakit.restaurantModals.MerchantPost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseFeedItemViewModelTest {

    @Test
    fun promoCardsSheetTapHandsItsCurrentPromoToTheListener() {
        // Records every item the listener receives, so the assertion also catches a second call or
        // a null item.
        val heard = mutableListOf<ClickRouter?>()
        val model = PromoViewModel(object : PromoViewModel.PromoListener {
            override fun onItemClick(item: ClickRouter?) { heard.add(item) }
            override fun onPostSelected(merchantPost: MerchantPost?) = Unit
        })
        val promo = FeedMerchantPromoData()
        // The promo is bound before the tap, so the sheet has a current item to hand over.
        model.setItem(promo)

        model.activationSheet.onClick(View(RuntimeEnvironment.getApplication())) // pro's ViewClickDispatcher, case 10

        // Exactly one callback, carrying the bound promo and nothing else.
        assertEquals(listOf<ClickRouter?>(promo), heard)
    }
}
