/*
 * Checks that tapping the action sheet of a MerchantEventViewModel card passes the card's ZEvent,
 * taken from its FeedMerchantEventData, to the listener's onPostSelected.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData
import com.zomato.restaurantkit.newRestaurant.viewmodel.MerchantEventViewModel
import com.zomato.zdatakit.restaurantModals.ZEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ActionSheetClickListenerTest {

    @Test
    fun merchantEventCardTapOpensItsEvent() {
        val opened = mutableListOf<Any?>()
        // A JDK dynamic proxy implements the listener interface; it records the first argument of
        // each onPostSelected call and returns null for any method it is asked to run.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MerchantEventViewModel.MerchantEventListener::class.java)) { _, m, a ->
            if (m.name == "onPostSelected") opened.add(a[0]); null
        } as MerchantEventViewModel.MerchantEventListener
        val card = MerchantEventViewModel(listener)
        val event = ZEvent()
        card.setItem(FeedMerchantEventData().apply { zEvent = event })

        card.actionSheet.onClick(View(RuntimeEnvironment.getApplication())) // case 26

        // Exactly one call was made, and it carried the event set on the card.
        assertEquals(listOf<Any?>(event), opened)
    }
}
