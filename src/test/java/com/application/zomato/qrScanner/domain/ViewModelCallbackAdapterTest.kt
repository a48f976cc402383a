/*
 * Feeds a hand-built CartData through ViewModelCallbackAdapter case 1 against a fresh
 * CartFragmentViewModel. It checks both the returned UpdateCartData and the view model's state
 * afterwards. The rows come out as a location row, then a header row built from the cart header,
 * then the answer's own rows. The page header and restaurant header are posted to LiveData, and
 * actions queued in pendingCartActions run once and are cleared.
 */
package com.application.zomato.qrScanner.domain

import android.os.Looper
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cart's view model maps each cart it shows with ViewModelCallbackAdapter case 1: the full-page
 * cart's rows under the location and header rows, and its page header.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelCallbackAdapterTest {

    @Test
    fun theCartsAnswerListsItsRowsUnderTheLocationAndHeaderRowsAndPostsItsHeaders() {
        val viewModel = CartFragmentViewModel()
        var queuedActionRuns = 0
        // The one queued action counts its runs, so the test can see that it ran exactly once and
        // that the queue emptied.
        viewModel.pendingCartActions.add { queuedActionRuns++ }
        val pageHeader = HeaderSnippetDataType7()
        val title = TitleRvData(TextData("Your order"))
        // The promo offer's navigation button is expected to become the restaurant header's only
        // right button.
        val offersButton = CartResHeader.RightButton(text = "Offers")
        val answer = CartData(
            rows = listOf(title),
            pageHeader = pageHeader,
            cartHeaderData = CartResHeader(
                title = TextData("Pizza Place"),
                items = listOf(CartHeaderItemData(button = ButtonData(text = "Add more items")))
            ),
            promoCodeOfferSnippetData = CartData.PromoCodeOfferSnippetData(navigationButton = offersButton)
        )

        val update = ViewModelCallbackAdapter(viewModel, 1).apply(answer) as UpdateCartData
        // Idling the main looper flushes posted LiveData values before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(update.list[0] is CartLocationData)
        assertEquals("Add more items", (update.list[1] as CartHeaderData).bottomButton.text)
        assertSame(title, update.list[2])
        // The location row is at 0, the header row at 1 and the answer's title at 2, making three
        // rows. titlePosition records the title's index, 2.
        assertEquals(3, update.list.size)
        assertEquals(2, viewModel.titlePosition)
        assertSame(pageHeader, viewModel.pageHeaderLD.value)
        assertEquals("Pizza Place", viewModel.cartResHeaderLiveData.value?.title?.text)
        assertEquals(listOf(offersButton), viewModel.cartResHeaderLiveData.value?.rightButtons)
        assertEquals(1, queuedActionRuns)
        assertTrue(viewModel.pendingCartActions.isEmpty())
    }
}
